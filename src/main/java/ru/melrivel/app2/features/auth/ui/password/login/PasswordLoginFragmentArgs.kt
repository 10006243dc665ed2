package ru.melrivel.app2.features.auth.ui.password.login

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the password login screen; login is required, vacancyId falls back to
 * -1 when absent.
 */
data class PasswordLoginFragmentArgs(
    val login: String,
    val vacancyId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()

        result.putString("login", this.login)

        result.putInt("vacancyId", this.vacancyId)

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PasswordLoginFragmentArgs {
            // Class loader is set before any read so values unparcelled from this bundle resolve
            // against the app's classes.
            bundle.setClassLoader(PasswordLoginFragmentArgs::class.java.classLoader)

            val login: String
            // A missing key and a null value both throw, since login is non-null with no default.
            if (bundle.containsKey("login")) {
                login = bundle.getString("login")
                    ?: throw IllegalArgumentException("Argument \"login\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"login\" is missing and does not have an android:defaultValue")

            // getInt would return 0 for a missing key, so the key check keeps the -1 default
            // instead.
            val vacancyId = if (bundle.containsKey("vacancyId")) {
                bundle.getInt("vacancyId")
            } else -1

            return PasswordLoginFragmentArgs(login, vacancyId)
        }
    }
}
