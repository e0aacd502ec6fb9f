/*
 * Shows a themed single-choice list whose labels come from a string-array resource, and returns
 * the picked option as a fragment result keyed "ListOptionsDialogFragment". onCreateView inflates
 * the layout and makes this fragment the OK button's listener. onViewCreated applies the theme
 * colors and adds one radio button per label, checking the one equal to the current value. onClick
 * maps the checked button's position into a second array of stored values and sends both the label
 * and that value along with the argument key.
 */
package com.example.gsm.ui.settings

import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.example.gsm3.R
import app.di.ThemeManager
import databinding.DialogSingleChoiceBinding
import app.settings.dialog.ListOptionsDialogArgs
import app.settings.dialog.ListOptionsDialogBase
import javax.inject.Inject

class ListOptionsDialogFragment : ListOptionsDialogBase(),
    View.OnClickListener {

    /**
     * Assigned in onCreateView, and both onViewCreated and onClick need that to have run first.
     */
    private lateinit var binding: DialogSingleChoiceBinding
    private val args: ListOptionsDialogArgs by navArgs()

    @Inject
    lateinit var themeManager: ThemeManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSingleChoiceBinding.inflate(
            inflater, container, false
        )
        binding.btnOk.setOnClickListener(this)
        return binding.root

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // This is the text color passed to applyColors: white on themes 1, 3 and 5, color_text on
        // theme 4, and black otherwise.
        val themeColor = when (themeManager.theme) {
            1 -> R.color.white
            2 -> R.color.black
            3 -> R.color.white
            4 -> R.color.color_text
            5 -> R.color.white
            else -> R.color.black
        }
        themeManager.applyColors(binding, themeColor)
        requireDialog().window?.setBackgroundDrawableResource(themeManager.dialogBackground)

        // Define themed colors for RadioButtons
        val (buttonColor, textColor) = when (themeManager.theme) {
            1 -> Pair(R.color.dark_red, R.color.white)
            2 -> Pair(R.color.blue, R.color.black)
            3 -> Pair(R.color.east_light, R.color.white)
            4 -> Pair(R.color.pink, R.color.color_text)
            5 -> Pair(R.color.fantasy_checkbox, R.color.white)
            else -> Pair(R.color.pink_dark, R.color.color_text)
        }

        binding.tvTitle.text = args.title

        // args.entries is an array resource id. Buttons are added in array order, so each button's
        // position in the group equals its entry index, which onClick relies on.
        val entries = resources.getStringArray(args.entries)
        for (entry in entries) {
            val radioButton = RadioButton(requireContext()).apply {
                // RadioGroup tracks its checked button by id to keep only one checked, so each
                // button created here needs its own id.
                id = View.generateViewId()
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // Apply themed button tint
                buttonTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), buttonColor)
                )

                text = entry
                // Labels, not stored values, are compared with args.value, so a button starts
                // checked only when the current value equals its label text.
                isChecked = entry == args.value
                setTextColor(
                    ContextCompat.getColor(requireContext(), textColor)
                )
                setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    18f
                )

                // Set padding
                setPadding(
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        Resources.getSystem().displayMetrics
                    ).toInt(),
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                )
            }
            binding.radioGroup.addView(radioButton)
        }
    }

    override fun onClick(v: View?) {
        // Stored values are read by the same index as the labels, so entryValues must list them in
        // the same order as entries. With labels [Small, Large] and values [s, l], checking Large
        // gives index 1, VALUE "l" and DISPLAY_VALUE "Large".
        val values = resources.getStringArray(
            args.entryValues
        )
        // Position of the checked option among the radio buttons
        val selectedIndex = binding.radioGroup.children.indexOfFirst {
            (it as RadioButton).isChecked
        }
        // Nothing checked (the current value matches no label): the dialog closes with no result.
        if (selectedIndex < 0) {
            dismiss()
            return
        }
        // KEY repeats the navigation argument so the listener can tell which setting the answer is
        // for, and the dialog is dismissed only after the result has been posted.
        setFragmentResult(
            "ListOptionsDialogFragment",
            bundleOf(
                "DISPLAY_VALUE" to (binding.radioGroup.children.elementAt(selectedIndex) as RadioButton).text,
                "VALUE" to values[selectedIndex],
                "KEY" to args.key
            )
        )
        dismiss()
    }
}
