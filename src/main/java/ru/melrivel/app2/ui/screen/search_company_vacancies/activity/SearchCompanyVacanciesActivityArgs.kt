/*
 * Carries the activity's required company id to and from a Bundle under the key "company_id".
 */
package ru.melrivel.app2.ui.screen.search_company_vacancies.activity

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchCompanyVacanciesActivityArgs(
        val companyId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("company_id", this.companyId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchCompanyVacanciesActivityArgs {
            bundle.setClassLoader(SearchCompanyVacanciesActivityArgs::class.java.classLoader)
            val __companyId : Int
            // containsKey is checked because getInt returns 0 for a missing key, which could not
            // be told apart from a real id of 0. A missing key throws IllegalArgumentException
            // instead.
            if (bundle.containsKey("company_id")) {
                __companyId = bundle.getInt("company_id")
            } else {
                throw IllegalArgumentException("Required argument \"company_id\" is missing and does not have an android:defaultValue")
            }
            return SearchCompanyVacanciesActivityArgs(__companyId)
        }
    }
}
