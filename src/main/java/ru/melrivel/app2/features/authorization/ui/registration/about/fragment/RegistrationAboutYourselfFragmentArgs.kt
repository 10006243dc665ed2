/*
 * Carries the navigation arguments of the registration "about yourself" screen and converts them
 * to and from a Bundle under the keys "email", "vacancyId" and "searchId". toBundle writes all
 * three fields. fromBundle requires "email" and "vacancyId" to be present and throws if either is
 * missing, while "searchId" may be absent.
 */
package ru.melrivel.app2.features.authorization.ui.registration.about.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegistrationAboutYourselfFragmentArgs(
    val email: String?,
    val vacancyId: Int,
    val searchId: String? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("email", this@RegistrationAboutYourselfFragmentArgs.email)
            putInt("vacancyId", this@RegistrationAboutYourselfFragmentArgs.vacancyId)
            putString("searchId", this@RegistrationAboutYourselfFragmentArgs.searchId)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationAboutYourselfFragmentArgs {
            bundle.classLoader = RegistrationAboutYourselfFragmentArgs::class.java.classLoader
            return RegistrationAboutYourselfFragmentArgs(
                email = if (bundle.containsKey("email")) {
                    bundle.getString("email")
                } else {
                    // Only an absent key throws here. Because containsKey is checked rather than
                    // the value, an "email" key stored with a null value is accepted and yields a
                    // null email.
                    throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
                },
                vacancyId = if (bundle.containsKey("vacancyId")) {
                    bundle.getInt("vacancyId")
                } else {
                    throw IllegalArgumentException("Required argument \"vacancyId\" is missing and does not have an android:defaultValue")
                },
                searchId = if (bundle.containsKey("searchId")) {
                    bundle.getString("searchId")
                } else {
                    // An absent "searchId" gives null, the same value as the constructor default,
                    // so toBundle and fromBundle round-trip when no search id was set.
                    null
                }
            )
        }
    }
}
