/*
 * Converts the responds screen's cvId argument to and from a Bundle.
 */
package ru.melrivel.app2.ui.screen.responds.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

public data class RespondsFragmentArgs(
  public val cvId: Int = -1,
): NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("cvId", this.cvId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RespondsFragmentArgs {
      bundle.classLoader = RespondsFragmentArgs::class.java.classLoader
      val __cvId : Int
      // A missing key yields -1, matching the constructor default, so a Bundle without cvId
      // produces the same arguments as the default constructor.
      if (bundle.containsKey("cvId")) {
        __cvId = bundle.getInt("cvId")
      } else {
        __cvId = -1
      }
      return RespondsFragmentArgs(__cvId)
    }
  }
}
