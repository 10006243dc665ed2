/*
 * Carries the single required company id into CompanyFragment and converts it to and from a Bundle
 * under the key "company_id".
 */
package ru.melrivel.app2.features.company.ui.company

import android.os.Bundle
import androidx.navigation.NavArgs

data class CompanyFragmentArgs(
    val companyId: Int
) : NavArgs {
    fun toBundle() : Bundle = Bundle().apply {
        putInt("company_id", companyId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompanyFragmentArgs {
            bundle.classLoader = CompanyFragmentArgs::class.java.classLoader
            // There is no default value, so a Bundle without the key fails with
            // IllegalArgumentException instead of yielding an id.
            if (!bundle.containsKey("company_id")) {
                throw IllegalArgumentException("Required argument \"company_id\" is missing and does not have an android:defaultValue")
            } else {
                val companyId = bundle.getInt("company_id")
                return CompanyFragmentArgs(
                    companyId
                )
            }
        }
    }
}
