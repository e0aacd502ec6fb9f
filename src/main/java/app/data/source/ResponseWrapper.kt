/*
 * Turns server responses into domain models: the login answer into LoginData, and a phone-lookup
 * response into a PersonData for the phone that was asked about.
 */
package app.data.source

import com.example.data.dto.PersonDataResponse
import com.example.data.dto.login.LoginResponse
import com.example.domain.models.Job
import com.example.domain.models.LoginData
import com.example.domain.models.PersonData
import com.example.domain.models.PersonDataStatus
import com.example.domain.models.PhoneData

object ResponseWrapper {
    /**
     * A missing user gives 0 requests and an empty email, not a failure.
     */
    fun toLoginData(response: LoginResponse): LoginData =
        LoginData(response.token, response.user?.numOfRequests ?: 0, response.user?.email.orEmpty())
}

/**
 * fio[i] goes with birthdate[i]; each job names its person by index into fio. A response with
 * nothing in it gives a NO_DATA record.
 */
fun PersonDataResponse.toPersonData(phone: String): PersonData {
    val fio = response.fio.orEmpty()
    // A name whose birthdate is missing, or whose index lies past the end of the birthdate list,
    // gets an empty birthdate.
    val people = fio.mapIndexed { i, name -> PhoneData(name, response.birthdate?.getOrNull(i).orEmpty()) }
    // A job whose index lies outside fio gets an empty person name and is still kept.
    val jobs = response.jobs.orEmpty().map { Job(it.job, fio.getOrNull(it.personIndex).orEmpty()) }
    val importantTags = response.importantTags.orEmpty().joinToString(", ")
    val tags = response.tags.orEmpty().joinToString(", ")
    // For example, one name in fio and nothing else still gives HAS_DATA. Only all four parts
    // being empty gives NO_DATA.
    val empty = people.isEmpty() && jobs.isEmpty() && importantTags.isEmpty() && tags.isEmpty()
    // The call time is stamped now, and the history of call timestamps starts empty.
    return PersonData(phone, people, importantTags, tags, jobs, System.currentTimeMillis(), listOf(),
        if (empty) PersonDataStatus.NO_DATA else PersonDataStatus.HAS_DATA)
}
