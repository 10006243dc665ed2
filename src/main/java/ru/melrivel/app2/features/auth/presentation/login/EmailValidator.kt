package ru.melrivel.app2.features.auth.presentation.login

import android.util.Patterns

/**
 * Checks the login typed on the login screen as an e-mail address.
 */
class EmailValidator {

    fun isValid(login: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(login.trim()).matches()
}
