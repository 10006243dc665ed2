/*
 * Holds the company id passed to the salary screen, stored as an Int under the companyId key.
 */
package ru.melrivel.app2.features.company.ui

import android.os.Bundle

import androidx.navigation.NavArgs

data class CompanySalaryFragmentArgs(
  val companyId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("companyId", this.companyId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CompanySalaryFragmentArgs {
      bundle.setClassLoader(CompanySalaryFragmentArgs::class.java.classLoader)
      val __companyId : Int
      // The key is required: an absent key throws instead of falling back to getInt's default of
      // 0.
      if (bundle.containsKey("companyId")) {
        __companyId = bundle.getInt("companyId")
      } else {
        throw IllegalArgumentException("Required argument \"companyId\" is missing and does not have an android:defaultValue")
      }
      return CompanySalaryFragmentArgs(__companyId)
    }
  }
}
