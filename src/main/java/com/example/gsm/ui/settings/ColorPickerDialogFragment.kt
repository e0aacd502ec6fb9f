/*
 * Builds a themed color-picker dialog and reports the chosen color to the parent through a
 * fragment result keyed "ColorPickerDialogFragment". onCreateDialog builds the picker with a
 * custom title, a window background that depends on the theme, and an OK button wired back to this
 * fragment, so pressing OK runs onColorSelected. onColorSelected copies the color into the
 * optional hex input and preview views, then sends it out with the key from the navigation
 * arguments. onStart recolors the two buttons once the dialog is shown, and initialColor, when
 * set, takes priority over the color from the picker.
 */
package com.example.gsm.ui.settings

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.example.gsm3.R
import app.di.ThemeManager
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import common.dpToPx
import app.settings.dialog.ColorHexInputShowListener
import app.settings.dialog.ColorPickerArgs
import app.settings.dialog.ColorPickerDialogBase
import app.settings.dialog.DismissClickListener
import javax.inject.Inject

class ColorPickerDialogFragment : ColorPickerDialogBase(), ColorEnvelopeListener {
    /**
     * The title and the result key both come from the navigation arguments, so the fragment must
     * be opened with arguments or reading them fails.
     */
    private val args: ColorPickerArgs by navArgs()

    @Inject
    lateinit var themeManager: ThemeManager

    @JvmField
    var colorInput: EditText? = null
    @JvmField
    var colorPreview: View? = null
    @JvmField
    var isUpdatingPreview = false

    companion object {
        /**
         * Searches depth-first in child order and returns the first LinearLayout found, going into
         * any other ViewGroup before moving to the next sibling. The group passed in is never
         * itself tested, and null means there is no LinearLayout anywhere below it.
         */
        @JvmStatic
        fun findLinearLayout(viewGroup: ViewGroup): ViewGroup? {
            for (i in 0 until viewGroup.childCount) {
                val child = viewGroup.getChildAt(i)
                when (child) {
                    is LinearLayout -> return child
                    is ViewGroup -> {
                        findLinearLayout(child)?.let { return it }
                    }
                }
            }
            return null
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val titleView = TextView(context).apply {
            text = args.title
            setPadding(10.dpToPx(), 16.dpToPx(), 10.dpToPx(), 10.dpToPx())
            gravity = android.view.Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, themeManager.textColorRes))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        }

        val dialogBuilder = ColorPickerDialog.Builder(context).apply {
            setCustomTitle(titleView)
            // This fragment is passed as the envelope listener, which is how the OK button leads
            // to onColorSelected.
            setPositiveButton(
                getString(android.R.string.ok),
                this@ColorPickerDialogFragment
            )
            setNegativeButton(
                getString(android.R.string.cancel),
                DismissClickListener()
            )
            setBottomSpace(12)
        }

        val dialog = dialogBuilder.create()

        // Theme numbers 1 to 5 each pick their own background, and any other value, such as 0,
        // gets the anime background.
        dialog.window?.apply {
            setBackgroundDrawable(
                when (themeManager.theme) {
                    1 -> ContextCompat.getDrawable(context, R.drawable.bg_dark_theme)
                    2 -> ThemeManager.loadDrawable(context, R.drawable.bg_dialog_light, 0)
                    3 -> ThemeManager.loadDrawable(context, R.drawable.bg_dialog_east, 1)
                    4 -> ContextCompat.getDrawable(context, R.drawable.bg_dialog_pink)
                    5 -> ContextCompat.getDrawable(context, R.drawable.bg_dialog_fantasy)

                    else -> {
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_dialog_anime
                        )
                    }
                }
            )
        }
        dialog.window?.apply {
            // ADJUST_RESIZE lets the window shrink above the soft keyboard when a text field takes
            // focus.
            setSoftInputMode(
                WindowManager.LayoutParams
                    .SOFT_INPUT_ADJUST_RESIZE
            )
        }
        dialog.setOnShowListener(
            ColorHexInputShowListener(
                dialog,
                this,
                context
            )
        )
        return dialog
    }

    override fun onColorSelected(
        envelope: ColorEnvelope?, fromUser: Boolean
    ) {
        // A set initialColor wins over the picker. Otherwise the envelope's hex code gets a
        // leading #, so a hex code of FF00FF00 becomes "#FF00FF00".
        val color = initialColor ?: "#${envelope?.hexCode}"
        isUpdatingPreview = true

        // Update the color input
        if (initialColor == null) {
            // Only a color taken from the picker is written back here, so with initialColor set
            // the input text is left as it is.
            colorInput?.setText(color)
        }

        // Update the color preview
        try {
            // parseColor throws on text it cannot read, and the catch keeps that from ending the
            // callback, so the result below is still sent with the same text.
            colorPreview?.setBackgroundColor(Color.parseColor(color))
        } catch (e: Exception) {
            // Invalid color format, the preview stays as it was
        }
        isUpdatingPreview = false
        // Sent on every OK press with the color string built above, plus args.key so the receiver
        // can tell which setting the color belongs to.
        setFragmentResult(
            "ColorPickerDialogFragment",
            bundleOf(
                "COLOR" to color,
                "KEY" to args.key
            )
        )
    }



    override fun onStart() {
        // super.onStart shows the dialog, and the buttons fetched below can only be looked up
        // after that.
        super.onStart()
        val context = requireContext()
        // The button text is white on themes 1, 3 and 5, black on 2, pink on 4, and black for any
        // other theme. The cast below assumes the dialog built in onCreateDialog is an
        // AlertDialog.
        val color = ContextCompat.getColor(
            context,
            when (themeManager.theme) {
                1 -> R.color.white
                2 -> R.color.black
                3 -> R.color.white
                4 -> R.color.pink
                5 -> R.color.white
                else -> R.color.black
            }
        )
        (dialog as AlertDialog).let { dlg ->
            dlg.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color)
            dlg.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color)
        }

    }

    /**
     * When non-null, this string replaces the picked color in onColorSelected and keeps the input
     * field from being overwritten.
     */
    @JvmField
    var initialColor: String? = null
}
