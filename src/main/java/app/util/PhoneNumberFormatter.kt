package app.util

/**
 * Normalises a phone number to the one form the app keys numbers by (the exception list, the people table):
 * digits only, with a leading national "8" of an 11-digit number written as the country code "7".
 */
object PhoneNumberFormatter {

    @JvmField
    val nonDigitRegex = Regex("\\D")

    @JvmStatic
    fun format(phone: String): String {
        val digits = phone.replace(nonDigitRegex, "")
        // Example: "8 (912) 345-67-89" gives "79123456789"; a 10-digit "9123456789" stays as it
        // is.
        return if (digits.length == 11 && digits.startsWith("8")) "7" + digits.substring(1) else digits
    }
}
