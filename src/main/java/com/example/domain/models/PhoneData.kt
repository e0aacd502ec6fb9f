/*
 * A person's name and birthday; toString drops a blank birthday.
 */
package com.example.domain.models

data class PhoneData(
    val name: String,
    val birthday: String
) {
    override fun toString(): String =
        if (birthday.isBlank()) name else "$name, $birthday"

    val fullName: Triple<String, String, String>?
        get() {
            // Only a name of exactly three space-separated parts gives a triple; "Ann Lee" gives
            // null.
            val split = name.split(" ")
            return if (split.size != 3) null else Triple(
                split[0].trim(),
                split[1].trim(),
                split[2].trim()
            )
        }
}
