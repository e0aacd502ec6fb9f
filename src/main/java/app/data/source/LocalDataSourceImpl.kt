/*
 * Serves phone lookups and person records from local storage. getCountry and getRegion each read a
 * bundled raw JSON resource on the IO dispatcher, parse it with Gson into a list, and return the
 * first entry that matches the formatted phone. Person records go through PeopleDao, and
 * PersonDataMapper converts between entities and PersonData using the same Gson, which
 * CallHistoryFlow also reads from this instance. Phone keys are normalised with
 * PhoneNumberFormatter before lookup.
 */
package app.data.source

import android.content.Context
import app.data.mapper.PersonDataMapper
import app.data.sources.local.LocalDataSource
import exceptions.InvalidPhoneFormatException
import logging.AppLogger
import app.util.PhoneNumberFormatter
import com.example.domain.models.CountryCode
import com.example.domain.models.PersonData
import com.example.domain.models.Region
import com.example.gsm3.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.StandardCharsets
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import people.dao.PeopleDao

class LocalDataSourceImpl @Inject constructor(
    private val context: Context,
    private val peopleDao: PeopleDao,
    val gson: Gson
) : LocalDataSource {
    /**
     * Subclassing TypeToken keeps the generic element type at runtime, so Gson builds CountryCode
     * or Region objects rather than untyped maps.
     */
    private class CountryCodeListToken : TypeToken<List<CountryCode>>()
    private class RegionListToken : TypeToken<List<Region>>()

    override suspend fun getCountry(phone: String): String? = withContext(Dispatchers.IO) {
        val convertedPhone = PhoneNumberFormatter.format(phone)
        AppLogger.d("convertedPhone - $convertedPhone")
        /**
         * Formatted numbers shorter than seven characters are rejected with
         * InvalidPhoneFormatException before the resource is read.
         */
        if (convertedPhone.length < 7) {
            throw InvalidPhoneFormatException()
        }

        val countryCodesInputStream: InputStream =
            context.resources.openRawResource(R.raw.country_codes)
        val buffer = CharArray(1024)
        val out = StringBuilder()
        val reader: Reader = InputStreamReader(countryCodesInputStream, StandardCharsets.UTF_8)
        reader.use {
            while (true) {
                val size = reader.read(buffer, 0, buffer.size)
                // read returns -1 at end of stream, and the loop appends only the chars actually
                // read in each chunk of up to 1024.
                if (size <= 0) break
                out.append(buffer, 0, size)
            }
        }
        val countryCodesData = out.toString()
        val countryCodes = gson.fromJson<List<CountryCode>>(countryCodesData, CountryCodeListToken().type)
        /**
         * The first entry in resource order whose matches accepts the number wins. No match yields
         * null, and the region text is trimmed.
         */
        return@withContext countryCodes.firstOrNull {
            AppLogger.d("country code - $it")
            it.matches(convertedPhone)
        }?.region?.trim()
    }

    override suspend fun getRegion(phone: String): Region? = withContext(Dispatchers.IO) {
        val digitsOnly = phone.replace(PhoneNumberFormatter.nonDigitRegex, "")
        // Stored numbers are keyed as 7XXXXXXXXXX (PhoneNumberFormatter), so that form counts as Russian too.
        if (!phone.startsWith("+7") && (phone.startsWith("+") || (digitsOnly.startsWith("8") || digitsOnly.startsWith("7")) != true || digitsOnly.length != 11)) {
            return@withContext null
        }
        val convertedPhone = PhoneNumberFormatter.format(phone)
        val regionsInputStream: InputStream =
            context.resources.openRawResource(R.raw.regions)
        val buffer = CharArray(1024)
        val out = StringBuilder()
        val reader: Reader = InputStreamReader(regionsInputStream, StandardCharsets.UTF_8)
        reader.use {
            while (true) {
                val size = reader.read(buffer, 0, buffer.size)
                if (size <= 0) break
                out.append(buffer, 0, size)
            }
        }
        val regionsData = out.toString()
        val regions = gson.fromJson<List<Region>>(regionsData, RegionListToken().type)
        // If the formatted number is 79161234567, code is 916 (chars 1 to 3) and number is
        // 1234567, which must fall inside an entry's inclusive from..to range.
        val code = convertedPhone.substring(1, 4).toInt()
        val number = convertedPhone.substring(4).toInt()
        return@withContext regions.firstOrNull {
            it.code == code && number >= it.phoneNumberFrom && number <= it.phoneNumberTo
        }
    }

    override suspend fun updatePersonDataTime(phone: String, timestamp: Long) {
        // Unknown phones are ignored. Otherwise the previous latest timestamp is pushed to the
        // front of the history, and the new one becomes current.
        val personData = getPersonByPhone(phone) ?: return
        val timestamps = personData.callTimestamps.toMutableList().apply {
            add(0, personData.callTimestamp)
        }
        val newData = personData.copy(
            callTimestamp = timestamp,
            callTimestamps = timestamps
        )
        peopleDao.updatePerson(PersonDataMapper.toEntity(newData, gson))
    }

    override fun observePersonData(): Flow<List<PersonData>> {
        // This is the start of yesterday in local time: at 15:30 on the 10th it gives 00:00 on the
        // 9th, so the flow covers yesterday and today.
        val from = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DAY_OF_MONTH, -1)
        }.timeInMillis
        // Passing this lets the collector reuse this instance's gson for each mapped list.
        return CallHistoryFlow(peopleDao.observePeopleSince(from), this)
    }

    override suspend fun getPersonByPhone(phone: String): PersonData? =
        peopleDao.findPersonByPhoneNumber(PhoneNumberFormatter.format(phone))?.let { PersonDataMapper.toPersonData(it, gson) }

    override suspend fun savePersonData(data: PersonData) =
        peopleDao.insertPersonData(PersonDataMapper.toEntity(data, gson))

    override suspend fun clearCache() = withContext(Dispatchers.IO) {
        peopleDao.deleteAll()
    }
}
