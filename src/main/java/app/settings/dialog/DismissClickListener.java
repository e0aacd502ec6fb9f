package app.settings.dialog;

import android.content.DialogInterface;

/**
 * Dismisses the dialog when its button is clicked.
 *
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {

   /**
    * Any button wired to this listener closes the dialog, whatever value the which index holds.
    */
   @Override
   public void onClick(final DialogInterface dialog, final int which) {
      dialog.dismiss();
   }
}
