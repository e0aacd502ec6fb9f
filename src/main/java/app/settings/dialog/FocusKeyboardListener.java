/*
 * When the field gains focus, schedules a MultiRunnable, built from the context, the value 3 and
 * the focused view, to run 100 ms later.
 */
package app.settings.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import runnables.MultiRunnable;

/**
 * Called when the edit text gains or loses focus.
 *
 */
public final class FocusKeyboardListener implements View.OnFocusChangeListener {
   public final Context context;
   public final EditText editText;

   @Override
   public void onFocusChange(final View v, final boolean hasFocus) {
      if (hasFocus) {
         // Losing focus posts nothing; each gain posts a new task, so quick refocusing can queue
         // several.
         editText.postDelayed(new MultiRunnable(context, 3, v), 100L);
      }
   }

   public FocusKeyboardListener(final Context context,
                                final EditText editText) {
      this.context = context;
      this.editText = editText;
   }
}
