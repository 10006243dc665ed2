/*
 * Carries the navigation arguments for the about-yourself registration screen. toBundle writes all
 * three keys, and fromBundle reads them back and rejects bundles that lack email or vacancyId.
 */
package ru.melrivel.app2.features.authorization.ui.registration.about.activity

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegistrationAboutYourselfActivityArgs(
    val email: String?,
    val vacancyId: Int,
    val searchId: String? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Every key is written, nulls included, so a bundle from toBundle always passes
        // fromBundle's presence checks. For example, Args(null, 5) round-trips to an equal value.
        result.putString("email", this.email)
        result.putInt("vacancyId", this.vacancyId)
        result.putString("searchId", this.searchId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationAboutYourselfActivityArgs {
            bundle.setClassLoader(RegistrationAboutYourselfActivityArgs::class.java.classLoader)
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val __vacancyId : Int
            // Presence is checked first, so a missing vacancyId throws below instead of silently
            // reading a default int.
            if (bundle.containsKey("vacancyId")) {
                __vacancyId = bundle.getInt("vacancyId")
            } else {
                throw IllegalArgumentException("Required argument \"vacancyId\" is missing and does not have an android:defaultValue")
            }
            val __searchId : String?
            if (bundle.containsKey("searchId")) {
                __searchId = bundle.getString("searchId")
            } else {
                // An absent searchId falls back to null, matching the constructor default.
                __searchId = null
            }
            return RegistrationAboutYourselfActivityArgs(__email, __vacancyId, __searchId)
        }
    }
}
