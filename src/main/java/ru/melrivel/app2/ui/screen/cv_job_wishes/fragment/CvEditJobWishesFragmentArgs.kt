/*
 * Moves the job-wishes screen's navigation arguments into and out of a Bundle. toBundle writes all
 * three values under fixed string keys, and fromBundle reads them back by the same keys. A key
 * that is missing gets the same default as the constructor.
 */
package ru.melrivel.app2.ui.screen.cv_job_wishes.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

data class CvEditJobWishesFragmentArgs(
  val vacancyId: Int = -1,
  val isSendAbAnalytics: Boolean = false,
  val isCheckJobWisches: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("vacancy_id", this.vacancyId)
    result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
    // This key matches the property name rather than the snake_case style of the other two keys,
    // so fromBundle must use exactly this string.
    result.putBoolean("isCheckJobWisches", this.isCheckJobWisches)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CvEditJobWishesFragmentArgs {
      bundle.classLoader = CvEditJobWishesFragmentArgs::class.java.classLoader
      val __vacancyId : Int
      // containsKey is checked first because getInt returns 0 for an absent key, while the default
      // here is -1.
      if (bundle.containsKey("vacancy_id")) {
        __vacancyId = bundle.getInt("vacancy_id")
      } else {
        __vacancyId = -1
      }
      val __isSendAbAnalytics : Boolean
      if (bundle.containsKey("is_send_ab_analytics")) {
        __isSendAbAnalytics = bundle.getBoolean("is_send_ab_analytics")
      } else {
        __isSendAbAnalytics = false
      }
      val __isCheckJobWisches : Boolean
      if (bundle.containsKey("isCheckJobWisches")) {
        __isCheckJobWisches = bundle.getBoolean("isCheckJobWisches")
      } else {
        __isCheckJobWisches = false
      }
      return CvEditJobWishesFragmentArgs(__vacancyId, __isSendAbAnalytics, __isCheckJobWisches)
    }
  }
}
