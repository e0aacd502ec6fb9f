/*
 * Flat phone-number record: people, tags, jobs, call times and status are all plain strings.
 */
package com.example.data.entities

data class PersonDataEntity(
    val phoneNumber: String,
    val people: String,
    val importantTags: String,
    val tags: String,
    val jobs: String,
    val callTimestamp: Long,
    val callTimestamps: String,
    val personDataStatus: String
)
