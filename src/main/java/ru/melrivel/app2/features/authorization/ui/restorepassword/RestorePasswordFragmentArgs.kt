/*
 * Holds the restore-password screen's navigation arguments and converts them to and from a Bundle
 * under the keys "login" and "vacancy_id". The login key is required but may hold null, while
 * vacancyId falls back to -1.
 */
package ru.melrivel.app2.features.authorization.ui.restorepassword

import android.os.Bundle
import androidx.navigation.NavArgs

data class RestorePasswordFragmentArgs(
    val login: String?,
    val vacancyId: Int = -1,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() = Bundle().apply {
        putString("login", this@RestorePasswordFragmentArgs.login)
        putInt("vacancy_id", this@RestorePasswordFragmentArgs.vacancyId)
    }

    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): RestorePasswordFragmentArgs {
            bundle.setClassLoader(RestorePasswordFragmentArgs::class.java.classLoader)
            val __login : String?
            if (bundle.containsKey("login")) {
                __login = bundle.getString("login")
            } else {
                // A present "login" key with a null value yields a null login. Only a missing key
                // fails.
                throw IllegalArgumentException("Required argument \"login\" is missing and does not have an android:defaultValue")
            }
            val __vacancyId : Int
            if (bundle.containsKey("vacancy_id")) {
                __vacancyId = bundle.getInt("vacancy_id")
            } else {
                // A missing vacancy id becomes -1, matching the constructor default, and the
                // fragment sends no vacancy parameter for it.
                __vacancyId = -1
            }
            return RestorePasswordFragmentArgs(login = __login, vacancyId = __vacancyId)
        }
    }
}
