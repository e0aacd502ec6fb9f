/*
 * Wraps one inflated screenshot slot and finds its preview image and its add and remove icons by
 * id. bind is the only factory and does no inflating.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.example.gsm3.R;

/** Binding of item_screenshot, one screenshot slot: the preview and its add/remove icons. */
public final class ScreenshotSlotBinding implements ViewBinding {
    public final View root;
    public final ImageView ivPreview;
    /**
     * Both icons are typed as plain View, so ImageView methods need a cast; a missing id leaves
     * the field null.
     */
    public final View ivAddIcon;
    public final View ivRemoveIcon;

    private ScreenshotSlotBinding(View root) {
        this.root = root;
        this.ivPreview = root.findViewById(R.id.ivPreview);
        this.ivAddIcon = root.findViewById(R.id.ivAddIcon);
        this.ivRemoveIcon = root.findViewById(R.id.ivRemoveIcon);
    }

    public static ScreenshotSlotBinding bind(View view) {
        return new ScreenshotSlotBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
