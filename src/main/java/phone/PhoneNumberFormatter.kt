package phone

/**
 * Digits only, country code first: "+7 (912) 345-67-89" and "8 912 345 67 89" both give
 * "79123456789". Every row key and lookup goes through here, so they always agree.
 */
object PhoneNumberFormatter {
    val nonDigitRegex = Regex("\\D")

    @JvmStatic
    fun format(phone: String): String {
        val digits = phone.replace(nonDigitRegex, "")
        return if (digits.length == 11 && digits.startsWith("8")) "7" + digits.substring(1) else digits
    }
}
