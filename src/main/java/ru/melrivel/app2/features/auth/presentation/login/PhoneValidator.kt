package ru.melrivel.app2.features.auth.presentation.login

/**
 * Checks the login typed on the login screen as a Russian mobile number: ten digits after the
 * "+7" prefix the screen shows, or eleven with a leading 7 or 8; spaces, dashes and brackets are
 * ignored.
 */
class PhoneValidator {

    fun isValid(login: String): Boolean {
        val digits = login.filter(Char::isDigit)
        return digits.length == 10 || (digits.length == 11 && (digits[0] == '7' || digits[0] == '8'))
    }
}
