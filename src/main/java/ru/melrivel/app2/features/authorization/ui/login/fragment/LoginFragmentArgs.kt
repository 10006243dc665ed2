/*
 * Carries the login screen's navigation arguments and converts them to and from a Bundle under the
 * keys forVacancy, vacancy_id and searchId.
 */
package ru.melrivel.app2.features.authorization.ui.login.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
    val forVacancy: Boolean = false,
    val vacancyId: Int = -1,
    val searchId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("forVacancy", this.forVacancy)
        result.putInt("vacancy_id", this.vacancyId)
        // A null searchId is still stored under its key, and fromBundle reads it back as null.
        result.putString("searchId", this.searchId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // Each absent key falls back to the same default as the constructor (false, -1, null),
            // so an empty Bundle yields LoginFragmentArgs(). The class loader is set before any
            // value is read.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __forVacancy: Boolean
            __forVacancy = if (bundle.containsKey("forVacancy")) {
                bundle.getBoolean("forVacancy")
            } else {
                false
            }
            val __vacancyId: Int
            __vacancyId = if (bundle.containsKey("vacancy_id")) {
                bundle.getInt("vacancy_id")
            } else {
                -1
            }
            val __searchId: String?
            __searchId = if (bundle.containsKey("searchId")) {
                bundle.getString("searchId")
            } else {
                null
            }
            return LoginFragmentArgs(__forVacancy, __vacancyId, __searchId)
        }
    }
}
