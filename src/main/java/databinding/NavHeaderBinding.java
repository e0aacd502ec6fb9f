/*
 * Wraps an already-inflated header view and finds its avatar, name, email and remaining-calls text
 * by id. Because the constructor is private, bind is the only way in.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.gsm3.R;

/** Binding of layout nav_header, the drawer header of fragment_menu. */
public final class NavHeaderBinding implements ViewBinding {
    public final View rootView;
    public final ImageView avatar;
    public final TextView name;
    public final TextView email;
    public final TextView callsRemained;

    private NavHeaderBinding(View rootView) {
        this.rootView = rootView;
        // Each lookup searches the given view's subtree; an id that is missing there leaves its
        // field null.
        avatar = rootView.findViewById(R.id.avatar);
        name = rootView.findViewById(R.id.name);
        email = rootView.findViewById(R.id.email);
        callsRemained = rootView.findViewById(R.id.callsRemained);
    }

    /**
     * Does no inflation: the view passed in must already contain the header layout.
     */
    public static NavHeaderBinding bind(View view) {
        return new NavHeaderBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
