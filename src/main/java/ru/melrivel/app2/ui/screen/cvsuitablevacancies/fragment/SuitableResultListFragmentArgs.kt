/*
 * Holds the one required cvId argument for the suitable-result list screen. It writes the argument
 * into a Bundle under "cvId" and reads it back, failing if the key is absent.
 */
package ru.melrivel.app2.ui.screen.cvsuitablevacancies.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class SuitableResultListFragmentArgs(
  val cvId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("cvId", this.cvId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SuitableResultListFragmentArgs {
      bundle.classLoader = SuitableResultListFragmentArgs::class.java.classLoader
      val __cvId : Int
      // getInt alone would return 0 for a missing key, so this check turns an absent argument into
      // an error instead.
      if (bundle.containsKey("cvId")) {
        __cvId = bundle.getInt("cvId")
      } else {
        throw IllegalArgumentException("Required argument \"cvId\" is missing and does not have an android:defaultValue")
      }
      return SuitableResultListFragmentArgs(__cvId)
    }
  }
}
