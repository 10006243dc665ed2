/*
 * Holds the company activity's single required argument and converts it to and from a Bundle under
 * the key company_id. Because toBundle and fromBundle share that key, fromBundle reads back any
 * bundle that toBundle produces.
 */
package ru.melrivel.app2.features.company.ui.main

import android.os.Bundle

import androidx.navigation.NavArgs

data class CompanyActivityArgs(
    val companyId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("company_id", this.companyId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompanyActivityArgs {
            bundle.classLoader = CompanyActivityArgs::class.java.classLoader
            val __companyId : Int
            // containsKey is checked first because getInt returns 0 for a missing key, which would
            // look the same as a real id of 0.
            if (bundle.containsKey("company_id")) {
                __companyId = bundle.getInt("company_id")
            } else {
                throw IllegalArgumentException("Required argument \"company_id\" is missing and does not have an android:defaultValue")
            }
            return CompanyActivityArgs(__companyId)
        }
    }
}
