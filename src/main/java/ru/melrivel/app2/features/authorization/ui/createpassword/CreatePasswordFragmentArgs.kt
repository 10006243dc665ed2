/*
 * Holds the navigation argument vacancyId and converts it to and from a Bundle under the
 * "vacancy_id" key.
 */
package ru.melrivel.app2.features.authorization.ui.createpassword

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreatePasswordFragmentArgs(
  val vacancyId: Int = -1
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("vacancy_id", this.vacancyId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreatePasswordFragmentArgs {
      bundle.classLoader = CreatePasswordFragmentArgs::class.java.classLoader
      val __vacancyId : Int
      // A missing key gives -1, the same as the constructor default.
      if (bundle.containsKey("vacancy_id")) {
        __vacancyId = bundle.getInt("vacancy_id")
      } else {
        __vacancyId = -1
      }
      return CreatePasswordFragmentArgs(__vacancyId)
    }
  }
}
