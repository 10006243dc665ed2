package Xf

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * Formats the phone numbers a user types or has on the profile; Russian numbers need no country
 * code.
 */
object PhoneFormatter {

    private const val DEFAULT_REGION = "RU"

    /**
     * The number in [format], or null when it has fewer than [minLength] digits; a number
     * libphonenumber cannot parse is returned as it was typed.
     */
    fun format(
        phoneNumberUtil: PhoneNumberUtil,
        phoneNumber: String,
        format: PhoneNumberUtil.PhoneNumberFormat = PhoneNumberUtil.PhoneNumberFormat.E164,
        minLength: Int = 2
    ): String? {
        if (phoneNumber.count { it.isDigit() } < minLength) return null
        return try {
            phoneNumberUtil.format(phoneNumberUtil.parse(phoneNumber, DEFAULT_REGION), format)
        } catch (e: NumberParseException) {
            phoneNumber
        }
    }
}
