package app.ui.fragment;

import android.net.Uri;

import com.example.gsm.ui.support.WriteUsFragment;

import databinding.FragmentWriteUsBinding;
import databinding.ItemScreenshotBinding;

/**
 * Shows a picked image in screenshot slot 1.
 */
public final class WriteUsScreenshot1Handler extends g9.k_2 implements f9.l_2 {
    public final WriteUsFragment fragment;

    public WriteUsScreenshot1Handler(WriteUsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object imageUri) {
        Uri uri = (Uri) imageUri;
        FragmentWriteUsBinding binding = fragment.binding;
        if (binding == null) {
            g9.j_2.j("binding");
            // Reaching here means no view binding is set; g9.j_2.j throws first.
            throw null;
        }
        ItemScreenshotBinding screenshot = (ItemScreenshotBinding) binding.ivScreenshot1;
        WriteUsFragment.showScreenshot(fragment, screenshot, uri);
        return w8.k_2.a;
    }
}
