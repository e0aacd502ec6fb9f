/*
 * Holds the two views of a call-info dialog, handed in ready-made by the caller, and gives the
 * frame back as the root under the ViewBinding contract.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of dialog_call_info: the call_info card inside a scroll view. */
public final class DialogCallInfoBinding implements ViewBinding {
    public final FrameLayout rootView;
    /**
     * A nested binding: the card's own views are reached through it, not through fields of this
     * class.
     */
    public final CallInfoBinding callInfo;

    public DialogCallInfoBinding(FrameLayout rootView, CallInfoBinding callInfo) {
        this.rootView = rootView;
        this.callInfo = callInfo;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
