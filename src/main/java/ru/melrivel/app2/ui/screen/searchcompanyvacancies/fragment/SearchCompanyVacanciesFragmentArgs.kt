/*
 * Holds the single company id a screen is opened with and moves it to and from a Bundle under the
 * key company_id. toBundle and fromBundle must share that key so a value written by one is read
 * back by the other.
 */
package ru.melrivel.app2.ui.screen.searchcompanyvacancies.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchCompanyVacanciesFragmentArgs(
    val companyId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("company_id", this.companyId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchCompanyVacanciesFragmentArgs {
            bundle.classLoader = SearchCompanyVacanciesFragmentArgs::class.java.classLoader
            val __companyId : Int
            // A missing key fails fast instead of falling back to zero, which is what getInt would
            // otherwise return silently.
            if (bundle.containsKey("company_id")) {
                __companyId = bundle.getInt("company_id")
            } else {
                throw IllegalArgumentException("Required argument \"company_id\" is missing and does not have an android:defaultValue")
            }
            return SearchCompanyVacanciesFragmentArgs(__companyId)
        }
    }
}
