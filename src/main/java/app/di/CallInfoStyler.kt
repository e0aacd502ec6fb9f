package app.di

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.settings.SettingsStore
import com.example.domain.models.PersonData
import databinding.CallInfoBinding

/**
 * The call-info card's text blocks as the settings give them: block 1 is the number,
 * block 2 the names, block 3 the tags (important tags first, in their own colour), block 4 the jobs.
 */
object CallInfoStyler {

    /** The number in block 1's font and the three block titles. */
    @JvmStatic
    fun applySettings(context: Context, appPreferences: SettingsStore, binding: CallInfoBinding) {
        with(appPreferences) {
            // Block 1 is the phone number alone; it has no title.
            style(binding.phoneNumberView, firstBlockFontSize, firstBlockFontType, firstBlockFontColor)
            binding.namesTitle.text = secondBlockTitle
            binding.tagsTitle.text = thirdBlockTitle
            binding.jobsTitle.text = fourthBlockTitle
        }
    }

    /** Tags and jobs of the person; a job's person name takes block 4's second colour. */
    @JvmStatic
    fun bindPerson(appPreferences: SettingsStore, person: PersonData, binding: CallInfoBinding) {
        // The span below covers the first importantTags.length characters. It relies on
        // getTagsString starting with the important tags.
        val tags = SpannableStringBuilder(person.getTagsString())
        if (person.importantTags.isNotEmpty()) {
            // Color.parseColor throws IllegalArgumentException for a colour it cannot read, such
            // as an empty setting.
            tags.setSpan(ForegroundColorSpan(Color.parseColor(appPreferences.thirdBlockImportantTagsColor)),
                0, person.importantTags.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tags.text = tags
        val jobs = SpannableStringBuilder()
        person.jobs.forEach { job ->
            if (jobs.isNotEmpty()) jobs.append('\n')
            jobs.append(job.title).append(" — ")
            // Only the person's name gets the second colour; the title and dash keep the view's
            // own colour.
            jobs.append(job.personName, ForegroundColorSpan(Color.parseColor(appPreferences.fourthBlockFontColor2)),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.jobs.text = jobs
    }

    /** Fonts of blocks 2 to 4; a block the person has nothing for is hidden with its title. */
    @JvmStatic
    fun bindLayout(context: Context, appPreferences: SettingsStore, person: PersonData, binding: CallInfoBinding) {
        with(appPreferences) {
            style(binding.name1, secondBlockFontSize1, secondBlockFontType1, secondBlockFontColor1)
            style(binding.name2, secondBlockFontSize2, secondBlockFontType2, secondBlockFontColor2)
            style(binding.tags, thirdBlockFontSize, thirdBlockFontType, thirdBlockFontColor)
            style(binding.jobs, fourthBlockFontSize1, fourthBlockFontType1, fourthBlockFontColor1)
        }
        // Only the names title is toggled here; name1 and name2 visibility is set by the caller.
        show(person.people.isNotEmpty(), binding.namesTitle)
        show(person.getTagsString().isNotBlank(), binding.tagsTitle, binding.tags)
        show(person.jobs.isNotEmpty(), binding.jobsTitle, binding.jobs)
    }

    // Size in sp (14 when unreadable); type 1..4 is normal, bold, italic, bold italic.
    private fun style(view: TextView, size: String, type: String, color: String) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloatOrNull() ?: 14f)
        // For example, "2" gives 1 (bold), "9" is clamped to 3 (bold italic), and "x" falls back
        // to 1 and gives 0 (normal).
        view.typeface = Typeface.defaultFromStyle(((type.toIntOrNull() ?: 1) - 1).coerceIn(0, 3))
        view.setTextColor(Color.parseColor(color))
    }

    private fun show(visible: Boolean, vararg views: View) =
        views.forEach { it.visibility = if (visible) View.VISIBLE else View.GONE }
}
