/*
 * Callback that shows a picked image in the third screenshot slot of the write-us screen by
 * passing the Uri on to WriteUsFragment.showScreenshot.
 */
package app.ui.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.net.Uri;

import com.example.gsm.ui.support.WriteUsFragment;

import databinding.FragmentWriteUsBinding;
import databinding.ScreenshotSlotBinding;

public final class WriteUsScreenshot3Handler extends Lambda implements Function1 {
    public final WriteUsFragment fragment;

    public WriteUsScreenshot3Handler(WriteUsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object imageUri) {
        // The received value must be a Uri; any other type fails this cast.
        Uri uri = (Uri) imageUri;
        FragmentWriteUsBinding binding = fragment._binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            // Reaching here means no view binding is set; Intrinsics.throwUninitializedPropertyAccessException throws first.
            throw null;
        }
        // Choosing ivScreenshot3 ties this handler to the third slot; showScreenshot receives the
        // fragment, that slot and the Uri.
        ScreenshotSlotBinding screenshot = binding.ivScreenshot3;
        WriteUsFragment.showScreenshot(fragment, screenshot, uri);
        return Unit.INSTANCE;
    }
}
