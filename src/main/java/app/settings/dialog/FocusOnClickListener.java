/*
 * On click, moves focus to the EditText and then posts a TaskDispatcherRunnable to run 100 ms
 * later.
 */
package app.settings.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import tasks.TaskDispatcherRunnable;

/**
 * Called when the user clicks on the edit text.
 *
 */
public final class FocusOnClickListener implements View.OnClickListener {

   public final Context context;
   public final EditText editText;

   @Override
   public void onClick(final View v) {
      final var view = editText;
      // Uses the stored EditText rather than the clicked view v, and asks for focus before the
      // delayed task is queued.
      view.requestFocus();
      view.postDelayed(new TaskDispatcherRunnable(context, 1, editText), 100L);
   }

   public FocusOnClickListener(final Context context,
                               final EditText editText) {
      this.editText = editText;
      this.context = context;
   }
}
