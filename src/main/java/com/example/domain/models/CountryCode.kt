package com.example.domain.models

data class CountryCode(
    val code1: String,
    val code2: Any,
    val region: String
) {
    // code2 is either a numeric suffix of the prefix or a "start-end" range of leading digits
    fun matches(phone: String): Boolean {
        // Strip "+" so a prefix like "+7" compares against bare digits.
        val prefix = code1.trim().replace("+", "")
        // A Double code2 becomes an integer suffix, so 3.0 matches "3", not "3.0".
        return if (code2 is Double) {
            phone.startsWith(prefix + code2.toInt())
        } else if (code2 is String) {
            code2.split("-").let {
                val start = it[0].toInt()
                val end = it[1].toInt()
                // Compares as many leading digits as the range start has, e.g. "900-999" reads
                // three digits.
                // A shorter number or one with other characters there matches no range.
                val leading = phone.take(it[0].length)
                    .takeIf { digits -> digits.length == it[0].length && digits.all(Char::isDigit) }?.toInt()
                leading != null && start <= leading && leading <= end
            }
        } else {
            false
        }
    }
}
