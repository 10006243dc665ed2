/*
 * Converts the password login screen's arguments to and from a Bundle. toBundle writes the keys
 * that fromBundle reads, so renaming a key means changing both methods.
 */
package ru.melrivel.app2.features.auth.ui.password.login

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.melrivel.app2.shared.auth.domain.entity.LoginData

/**
 * Navigation arguments for the password login screen: the login and its contact type (key "login", required),
 * the source of the sign-in; vacancyId falls back to -1 when absent.
 */
data class PasswordLoginFragmentArgs(
    val loginData: LoginData,
    val vacancyId: Int = -1,
    val source: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()

        result.putParcelable("login", this.loginData)

        result.putInt("vacancyId", this.vacancyId)
        result.putString("source", this.source)

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PasswordLoginFragmentArgs {
            // The class loader is set before reading so that the Parcelable LoginData can be
            // rebuilt from the bundle.
            bundle.setClassLoader(PasswordLoginFragmentArgs::class.java.classLoader)

            // A missing "login" key and a "login" key holding null both throw
            // IllegalArgumentException.
            val loginData: LoginData = if (bundle.containsKey("login")) {
                bundle.getParcelable<LoginData>("login")
                    ?: throw IllegalArgumentException("Argument \"login\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"login\" is missing and does not have an android:defaultValue")

            // getInt returns 0 for an absent key, so without this check a missing vacancyId would
            // read as 0 instead of -1.
            val vacancyId = if (bundle.containsKey("vacancyId")) {
                bundle.getInt("vacancyId")
            } else -1

            // source needs no key check because getString already yields null when the key is
            // absent.
            return PasswordLoginFragmentArgs(loginData, vacancyId, bundle.getString("source"))
        }
    }
}
