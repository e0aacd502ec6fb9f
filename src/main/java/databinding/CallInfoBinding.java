/*
 * Finds the call_info card's views by id once and keeps them as fields, so a caller fills the card
 * without searching for views again. bind is the only way to get one, and it casts the given view
 * to LinearLayout. FloatingWindow inflates the layout, passes its root here, then writes the texts
 * and hides empty rows through these fields.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gsm3.R;

/** Views of call_info, the card shared by the call information dialog and the floating window. */
public final class CallInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot; this is the view FloatingWindow adds to and removes from the window.
     */
    public final LinearLayout rootView;
    public final TextView phoneNumberView;
    /**
     * Typed as a plain View, so only generic operations such as visibility can be used on it.
     */
    public final View progressBar;
    public final TextView namesTitle;
    public final TextView name1;
    public final TextView name2;
    public final TextView tagsTitle;
    public final TextView tags;
    public final TextView jobsTitle;
    public final TextView jobs;
    public final TextView callTimes;
    public final TextView country;
    public final TextView operator;
    public final TextView region;

    /**
     * findViewById searches only under root; a field is null if its id isn't in the layout given.
     */
    private CallInfoBinding(LinearLayout root) {
        rootView = root;
        phoneNumberView = root.findViewById(R.id.phoneNumberView);
        progressBar = root.findViewById(R.id.progressBar);
        namesTitle = root.findViewById(R.id.namesTitle);
        name1 = root.findViewById(R.id.name1);
        name2 = root.findViewById(R.id.name2);
        tagsTitle = root.findViewById(R.id.tagsTitle);
        tags = root.findViewById(R.id.tags);
        jobsTitle = root.findViewById(R.id.jobsTitle);
        jobs = root.findViewById(R.id.jobs);
        callTimes = root.findViewById(R.id.callTimes);
        country = root.findViewById(R.id.country);
        operator = root.findViewById(R.id.operator);
        region = root.findViewById(R.id.region);
    }

    @NonNull
    public static CallInfoBinding bind(@NonNull View view) {
        // The view must be the card's root LinearLayout; anything else throws ClassCastException.
        return new CallInfoBinding((LinearLayout) view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
