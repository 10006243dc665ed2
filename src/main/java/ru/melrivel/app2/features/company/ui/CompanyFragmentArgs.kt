/*
 * Carries the company id for the company screen between a navigation Bundle and a typed object.
 * toBundle and fromBundle use the same companyId key, so a change to the key in one must be made
 * in the other.
 */
package ru.melrivel.app2.features.company.ui

import android.os.Bundle

import androidx.navigation.NavArgs

data class CompanyFragmentArgs(
  val companyId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("companyId", this.companyId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CompanyFragmentArgs {
      bundle.setClassLoader(CompanyFragmentArgs::class.java.classLoader)
      val __companyId : Int
      if (bundle.containsKey("companyId")) {
        __companyId = bundle.getInt("companyId")
      } else {
        throw IllegalArgumentException("Required argument \"companyId\" is missing and does not have an android:defaultValue")
      }
      return CompanyFragmentArgs(__companyId)
    }
  }
}
