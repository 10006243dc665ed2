/*
 * Holds the login activity's three launch arguments and converts them to and from a Bundle.
 * fromBundle uses the constructor default for any missing key. Because toBundle always writes all
 * three keys, even when searchId is null, a bundle made by toBundle reads back as an equal
 * instance.
 */
package ru.melrivel.app2.features.authorization.ui.login.activity

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginActivityArgs(
    val forVacancy: Boolean = false,
    val vacancyId: Int = -1,
    val searchId: String? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean(ARG_FOR_VACANCY, forVacancy)
        result.putInt(ARG_VACANCY_ID, vacancyId)
        // This key is a string literal, not a constant, and fromBundle reads the same literal, so
        // both places must change together.
        result.putString("searchId", searchId)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginActivityArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = LoginActivityArgs::class.java.classLoader
            val __forVacancy = if (bundle.containsKey(ARG_FOR_VACANCY)) {
                bundle.getBoolean(ARG_FOR_VACANCY)
            } else {
                false
            }
            // A stored -1 cannot be told apart from a missing key.
            val __vacancyId = if (bundle.containsKey(ARG_VACANCY_ID)) {
                bundle.getInt(ARG_VACANCY_ID)
            } else {
                -1
            }
            val __searchId = if (bundle.containsKey("searchId")) {
                bundle.getString("searchId")
            } else {
                null
            }
            return LoginActivityArgs(__forVacancy, __vacancyId, __searchId)
        }
    }
}
