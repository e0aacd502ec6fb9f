/*
 * Holds what is known about one phone number. Helpers derive a tag line, a call count and the
 * first two people's names, and the companion builds an empty record.
 */
package com.example.domain.models

import app.util.PhoneNumberFormatter

data class PersonData(
    val phoneNumber: String,
    val people: List<PhoneData>,
    val importantTags: String,
    val tags: String,
    val jobs: List<Job>,
    val callTimestamp: Long,
    val callTimestamps: List<Long>,
    val personDataStatus: PersonDataStatus
) {
    /**
     * Important tags come first, e.g. "vip" and "work" give "vip, work"; with none, tags are
     * returned alone.
     */
    fun getTagsString(): String {
        return (if (importantTags.isNotEmpty()) "$importantTags, " else "") + tags
    }

    fun getCallsCount(): Int {
        // Adds one to the list size, so an empty callTimestamps list still yields 1.
        return callTimestamps.size + 1
    }

    fun getHasData(): Boolean {
        return personDataStatus == PersonDataStatus.HAS_DATA
    }

    /**
     * Null when there are fewer people.
     */
    val name1: String? get() = people.getOrNull(0)?.toString()
    val name2: String? get() = people.getOrNull(1)?.toString()

    companion object {
        fun getEmptyObject(
            phoneNumber: String,
            saveTime: Long,
            status: PersonDataStatus
        ): PersonData {
            return PersonData(
                PhoneNumberFormatter.format(phoneNumber),
                listOf(),
                "",
                "",
                listOf(),
                saveTime,
                listOf(),
                status
            )
        }
    }
}
