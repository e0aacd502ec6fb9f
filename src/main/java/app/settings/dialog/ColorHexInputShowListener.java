/*
 * Adds a hex color entry row to an AlertDialog once it is shown: a label, a single-line EditText
 * and a gray preview strip, stacked vertically. It reaches the dialog's content view through its
 * window, asks ColorPickerDialogFragment.findLinearLayout for a LinearLayout inside it, and
 * appends the row there. The EditText and the preview are stored on the fragment as colorInput and
 * colorPreview, where ColorTextWatcher later recolors the preview and writes the parsed code to
 * initialColor. Any exception during setup is swallowed, and the dialog then shows without the
 * row.
 */
package app.settings.dialog;

import static common.DimensionUtils.dpToPx;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.example.gsm.ui.settings.ColorPickerDialogFragment;

/**
 * Called when the dialog is displayed to add an HEX color input in the dialog.
 *
 */
public final class ColorHexInputShowListener implements DialogInterface.OnShowListener {
   public final ColorPickerDialogFragment fragment;
   public final Context context;
   public final AlertDialog dialog;

   @Override
   public void onShow(DialogInterface dialogInterface) {
      try {
         final Window window = dialog.getWindow();
         View decorView;
         final ViewGroup content;
         // The decor view is looked up only when the window exists; if either is missing, content
         // stays null.
         if (window != null && (decorView = window.getDecorView()) != null) {
            content = (ViewGroup) decorView.findViewById(android.R.id.content);
         } else {
            content = null;
         }
         // Without a content view there is nowhere to attach the row, so nothing is added.
         if (null == content) {
            return;
         }
         // If no LinearLayout is found inside the content, the whole row is skipped.
         final ViewGroup contentLayout = ColorPickerDialogFragment.findLinearLayout(content);
         if (null != contentLayout) {
            // One theme text color is shared by the label, the input and its hint.
            final int textColor = ContextCompat.getColor(context,
                  fragment.themeManager.getTextColorRes());

            final LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(
                  dpToPx(16),
                  dpToPx(8),
                  dpToPx(16),
                  dpToPx(8)
            );

            final TextView inputLabel = new TextView(context);
            inputLabel.setText("HEX код (можно ввести вручную):");
            inputLabel.setTextColor(textColor);
            inputLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

            final var inputFilter = new HexColorInputFilter();
            final EditText editText = new EditText(context);
            editText.setHint("#FF5858");
            editText.setText("");
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            editText.setSingleLine(true);
            editText.setTextColor(textColor);
            // Keeps the RGB bits and caps alpha at 0x80: an opaque 0xFF000000 becomes 0x80000000,
            // about half transparent.
            editText.setHintTextColor(textColor & 0x80FFFFFF);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            // Filters run in order: only hex digits and '#' survive the first, then the length is
            // capped at 9, room for '#AARRGGBB'.
            editText.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(9)});
            editText.setOnClickListener(new FocusOnClickListener(context, editText));
            editText.setOnFocusChangeListener(new FocusKeyboardListener(context, editText));
            fragment.colorInput = editText;

            // The preview must sit on the fragment before any text change, because
            // ColorTextWatcher recolors fragment.colorPreview and skips it while it is null.
            fragment.colorPreview = new View(context);
            final var params = new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.MATCH_PARENT,
                  dpToPx(24)
            );
            params.topMargin = dpToPx(4);
            fragment.colorPreview.setLayoutParams(params);
            fragment.colorPreview.setBackgroundColor(Color.GRAY);

            // The watcher is added after the empty setText above, so that call does not reach it.
            editText.addTextChangedListener(new ColorTextWatcher(fragment));

            layout.addView(inputLabel);
            layout.addView(fragment.colorInput);
            layout.addView(fragment.colorPreview);

            contentLayout.addView(layout);
         }
      } catch (Exception ignored) {
      }
   }

   /**
    * Keeps the dialog whose window is searched in onShow, the fragment that receives the new
    * views, and the context used to build them.
    */
   public ColorHexInputShowListener(final AlertDialog dialog,
                                    final ColorPickerDialogFragment fragment,
                                    final Context context) {
      this.fragment = fragment;
      this.context = context;
      this.dialog = dialog;
   }

}
