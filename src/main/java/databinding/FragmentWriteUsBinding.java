/*
 * Groups the views of the write-to-us form: a scrolling root, a description field, a send button,
 * a progress bar and five screenshot slots. Each slot is a nested binding with its own preview and
 * icons. The constructor only stores what it is given, and getRoot returns the scroll view.
 */
package databinding;

import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** Binding of fragment_write_us: the message, five screenshot slots, the send button and progress. */
public final class FragmentWriteUsBinding implements ViewBinding {
    public final ScrollView rootView;
    public final MaterialButton btnSend;
    public final EditText etDescription;
    /**
     * The slots are separate fields, not an array, so code that handles all five has to name each
     * one.
     */
    public final ScreenshotSlotBinding ivScreenshot1;
    public final ScreenshotSlotBinding ivScreenshot2;
    public final ScreenshotSlotBinding ivScreenshot3;
    public final ScreenshotSlotBinding ivScreenshot4;
    public final ScreenshotSlotBinding ivScreenshot5;
    public final ProgressBar progressBar;

    /**
     * The five slot parameters share one type, so passing them out of order still compiles but
     * puts each slot in the wrong field.
     */
    public FragmentWriteUsBinding(ScrollView rootView, MaterialButton btnSend, EditText etDescription, ScreenshotSlotBinding ivScreenshot1,
                                  ScreenshotSlotBinding ivScreenshot2, ScreenshotSlotBinding ivScreenshot3, ScreenshotSlotBinding ivScreenshot4,
                                  ScreenshotSlotBinding ivScreenshot5, ProgressBar progressBar) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.etDescription = etDescription;
        this.ivScreenshot1 = ivScreenshot1;
        this.ivScreenshot2 = ivScreenshot2;
        this.ivScreenshot3 = ivScreenshot3;
        this.ivScreenshot4 = ivScreenshot4;
        this.ivScreenshot5 = ivScreenshot5;
        this.progressBar = progressBar;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
