/*
 * Carries the single required navigation argument, the CV id, between this data class and a Bundle
 * under the key "cvId".
 */
package ru.melrivel.app2.ui.screen.cv_suitable_vacancies.activity

import android.os.Bundle

import androidx.navigation.NavArgs

data class SearchResultSuitableActivityArgs(
  val cvId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key written here must match the key that fromBundle reads.
    result.putString("cvId", this.cvId)
    return result
  }

  companion object {
    @kotlin.jvm.JvmStatic
    fun fromBundle(bundle: Bundle): SearchResultSuitableActivityArgs {
      // The bundle's class loader is set before any value is read from it.
      bundle.classLoader = SearchResultSuitableActivityArgs::class.java.classLoader
      val __cvId : String?
      if (bundle.containsKey("cvId")) {
        __cvId = bundle.getString("cvId")
        if (__cvId == null) {
          throw IllegalArgumentException("Argument \"cvId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cvId\" is missing and does not have an android:defaultValue")
      }
      return SearchResultSuitableActivityArgs(__cvId)
    }
  }
}
