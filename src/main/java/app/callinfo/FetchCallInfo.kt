/*
 * Fills the floating call-info card for one number by calling its use cases in order: country,
 * carrier, then the full info lookup. Country and carrier are written before the info lookup, so
 * they stay on screen even if that lookup fails or finds nothing. The lookup result picks either a
 * fallback message or the name rows, which are then styled by CallInfoStyler. Known failures each
 * show their own message and record the number as NO_DATA, while cancellation is rethrown
 * untouched.
 */
package app.callinfo

import android.view.View
import exceptions.InvalidPhoneFormatException
import exceptions.RegionBlockedException
import app.di.CallInfoStyler
import com.example.domain.models.PersonDataStatus
import com.example.gsm.services.FloatingWindow
import com.example.gsm3.R
import databinding.CallInfoBinding
import logging.AppLogger
import java.net.SocketTimeoutException
import kotlinx.coroutines.CancellationException

/**
 * Fills the call-info overlay for one number; every outcome, including errors and cancellation,
 * ends in the finally block, which hides the spinner and runs updateInfoVisibility.
 */
suspend fun FloatingWindow.fetchCallInfo(binding: CallInfoBinding, phoneNumber: String, isRefresh: Boolean) {
    try {
        binding.progressBar.visibility = View.VISIBLE
        // Section titles start hidden on every call, including refreshes, so they appear only once
        // a lookup with data reaches the preference checks below.
        binding.namesTitle.visibility = View.GONE
        binding.tagsTitle.visibility = View.GONE
        binding.jobsTitle.visibility = View.GONE

        val country = countryUseCase.execute(phoneNumber)
        AppLogger.log("country is found - $country")
        binding.country.text = country

        val carrier = regionUseCase.execute(phoneNumber)
        AppLogger.log("region is found - $carrier")

        binding.operator.text = carrier?.operator
        binding.region.text = carrier?.region

        // A null carrier gives a null operator and region, which counts as blank here, so both
        // rows are hidden.
        binding.operator.visibility = if (carrier?.operator.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.region.visibility = if (carrier?.region.isNullOrBlank()) View.GONE else View.VISIBLE

        val info = infoByPhoneUseCase.execute(phoneNumber, isRefresh)
        // Only when all four parts are empty does the card show the fallback text. The early
        // return still passes through finally, and the titles stay hidden.
        if (info.people.isEmpty() &&
            info.tags.isBlank() &&
            info.importantTags.isBlank() &&
            info.jobs.isEmpty()
        ) {
            binding.name1.setText(R.string.no_info_probably_scam)
            binding.name1.visibility = View.VISIBLE
            binding.name2.visibility = View.GONE
            return
        }

        // With a single person, name2 is null and its row is hidden. People after the second are
        // not shown in these rows.
        val name1 = info.people.getOrNull(0)
        val name2 = info.people.getOrNull(1)

        binding.name1.text = name1?.toString()
        binding.name2.text = name2?.toString()
        binding.name1.visibility = if (name1 != null) View.VISIBLE else View.GONE
        binding.name2.visibility = if (name2 != null) View.VISIBLE else View.GONE

        CallInfoStyler.bindPerson(
            appPreferences = appPreferences,
            person = info,
            binding = binding
        )

        CallInfoStyler.bindLayout(
            context = this,
            appPreferences = appPreferences,
            person = info,
            binding = binding
        )

        // Each title is shown only when its preference text is non-blank, for example a blank
        // thirdBlockTitle keeps tagsTitle hidden.
        binding.namesTitle.visibility =
            if (appPreferences.secondBlockTitle.isBlank()) View.GONE else View.VISIBLE
        binding.tagsTitle.visibility =
            if (appPreferences.thirdBlockTitle.isBlank()) View.GONE else View.VISIBLE
        binding.jobsTitle.visibility =
            if (appPreferences.fourthBlockTitle.isBlank()) View.GONE else View.VISIBLE
    } catch (_: SocketTimeoutException) {
        binding.name1.setText(R.string.server_not_respond)
        saveEmptyPersonDataUseCase.save(phoneNumber, PersonDataStatus.NO_DATA)
    } catch (_: RegionBlockedException) {
        binding.name1.setText(R.string.region_blocked)
        saveEmptyPersonDataUseCase.save(phoneNumber, PersonDataStatus.NO_DATA)
    } catch (_: InvalidPhoneFormatException) {
        binding.name1.setText(R.string.invalid_phone_format)
        saveEmptyPersonDataUseCase.save(phoneNumber, PersonDataStatus.NO_DATA)
    } catch (e: CancellationException) {
        // The window was closed mid-lookup: nothing is saved or shown for the number.
        throw e
    } catch (e: Exception) {
        // This clause sees only exceptions the clauses above did not match. CancellationException
        // is matched earlier because it is also an Exception and would otherwise be logged and
        // saved here.
        e.printStackTrace()
        AppLogger.log("UNKNOWN EXCEPTION - ${e.message}")
        binding.name1.setText(R.string.info_not_found)
        saveEmptyPersonDataUseCase.save(phoneNumber, PersonDataStatus.NO_DATA)
    } finally {
        // This runs after success, the early return, every catch and a rethrown cancellation.
        binding.progressBar.visibility = View.GONE
        updateInfoVisibility(binding)
    }
}
