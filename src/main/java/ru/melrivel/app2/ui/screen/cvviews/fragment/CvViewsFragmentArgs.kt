/*
 * Holds the one required cvId argument for the CV views screen. It stores the argument in a Bundle
 * under the key "cv_id" and reads it back, throwing if the key is absent.
 */
package ru.melrivel.app2.ui.screen.cvviews.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CvViewsFragmentArgs(
  val cvId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key is "cv_id", not "cvId" as in the suitable-result arguments, so these two Bundles
    // cannot be swapped.
    result.putInt("cv_id", this.cvId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CvViewsFragmentArgs {
      bundle.classLoader = CvViewsFragmentArgs::class.java.classLoader
      val __cvId : Int
      // getInt would silently return 0 for a missing key, so presence is checked first.
      if (bundle.containsKey("cv_id")) {
        __cvId = bundle.getInt("cv_id")
      } else {
        throw IllegalArgumentException("Required argument \"cv_id\" is missing and does not have an android:defaultValue")
      }
      return CvViewsFragmentArgs(__cvId)
    }
  }
}
