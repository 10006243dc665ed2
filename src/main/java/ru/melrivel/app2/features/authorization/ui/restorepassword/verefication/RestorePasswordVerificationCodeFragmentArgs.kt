/*
 * Carries the verification-code screen's arguments through a Bundle. toBundle writes login and
 * vacancy_id, and fromBundle reads them back. It requires a non-null login and falls back to -1
 * for vacancy_id, matching the constructor default.
 */
package ru.melrivel.app2.features.authorization.ui.restorepassword.verefication

import android.os.Bundle
import androidx.navigation.NavArgs

data class RestorePasswordVerificationCodeFragmentArgs(
    val login: String,
    val vacancyId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("login", this.login)
        result.putInt("vacancy_id", this.vacancyId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RestorePasswordVerificationCodeFragmentArgs {
            bundle.setClassLoader(RestorePasswordVerificationCodeFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null both throw IllegalArgumentException, so every
            // caller must supply login.
            val login: String?
            if (bundle.containsKey("login")) {
                login = bundle.getString("login")
                if (login == null) {
                    throw IllegalArgumentException("Argument \"login\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"login\" is missing and does not have an android:defaultValue")
            }

            // Example: a Bundle holding only login yields vacancyId -1.
            val vacancyId: Int = if (bundle.containsKey("vacancy_id")) bundle.getInt("vacancy_id") else -1
            return RestorePasswordVerificationCodeFragmentArgs(login, vacancyId)
        }
    }
}
