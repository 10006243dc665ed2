/*
 * Carries the registration verification code screen's navigation arguments to and from a Bundle
 * under the keys "login" and "is_error". toBundle writes both values, and fromBundle throws
 * IllegalArgumentException when login is missing or null.
 */
package ru.melrivel.app2.features.authorization.ui.registration.vereficationcode

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegistrationVerificationCodeFragmentArgs(
    val login: String,
    val isError: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("login", this.login)
        result.putBoolean("is_error", this.isError)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationVerificationCodeFragmentArgs {
            bundle.classLoader = RegistrationVerificationCodeFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("login")) {
                throw IllegalArgumentException("Required argument \"login\" is missing and does not have an android:defaultValue")
            } else {
                val login = bundle.getString("login")
                // A key that is present but holds null fails here, so it never reaches the
                // non-null login constructor parameter.
                if (login == null) {
                    throw IllegalArgumentException("Argument \"login\" is marked as non-null but was passed a null value.")
                } else {
                    // A missing "is_error" key yields false, the same as the constructor default,
                    // so leaving it out equals passing no error flag.
                    val isError = if (bundle.containsKey("is_error")) bundle.getBoolean("is_error") else false
                    return RegistrationVerificationCodeFragmentArgs(login, isError)
                }
            }
        }
    }
}
