/*
 * Dialog button handler that resets the menu fragment's stored app state.
 */
package app.menu;

import android.content.DialogInterface;

import com.example.gsm.ui.menu.MenuFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;

public final class ResetDataListener implements DialogInterface.OnClickListener {
    public final MenuFragment fragment;

    public ResetDataListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    // Deletes the stored file and clears the preferences, keeping two values, then restarts the activity.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MenuFragment menuFragment = this.fragment;
        Intrinsics.checkNotNullParameter(menuFragment, "this$0");
        String filePath = menuFragment.getSharedPrefs().getCustomBackgroundPath();
        // A blank path means no custom background was saved, so no file is touched.
        if (!StringsKt.isBlank(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
        // Token and email are read before clear() and written back after it, so they survive the
        // reset.
        String token = menuFragment.getSharedPrefs().getToken();
        String email = menuFragment.getSharedPrefs().getEmail();
        menuFragment.getSharedPrefs().clear();
        menuFragment.getSharedPrefs().setToken(token);
        menuFragment.getSharedPrefs().setEmail(email);
        // Recreating the activity rebuilds it after the preferences have changed.
        menuFragment.requireActivity().recreate();
    }
}
