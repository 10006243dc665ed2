/*
 * Holds the navigation arguments for the verification-code screen and converts them to and from a
 * Bundle under the keys "login" and "is_error".
 */
package ru.melrivel.app2.ui.screen.vacancyrespondnocv

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResponseVerificationCodeFragmentArgs(
    val login: String,
    val isError: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("login", this.login)
        result.putBoolean("is_error", this.isError)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResponseVerificationCodeFragmentArgs {
            // Sets the class loader so that values read from the bundle resolve against this app's
            // classes.
            bundle.classLoader = ResponseVerificationCodeFragmentArgs::class.java.classLoader
            val __login: String?
            if (bundle.containsKey("login")) {
                __login = bundle.getString("login")
                if (__login == null) {
                    throw IllegalArgumentException("Argument \"login\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"login\" is missing and does not have an android:defaultValue")
            }
            // A missing key falls back to false, matching the constructor default.
            val isError: Boolean = if (bundle.containsKey("is_error")) bundle.getBoolean("is_error") else false
            return ResponseVerificationCodeFragmentArgs(__login, isError)
        }
    }
}
