/*
 * Moves the optional query argument of the filter region suggest screen into and out of a Bundle,
 * under the key "query".
 */
package ru.melrivel.app2.features.search.ui.suggest.region.filter

import android.os.Bundle
import androidx.navigation.NavArgs

data class FilterRegionSuggestFragmentArgs(
  val query: String? = null
) : NavArgs {
  fun toBundle() = Bundle().apply {
    putString("query", query)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FilterRegionSuggestFragmentArgs {
      // Sets the class loader on the bundle before reading from it.
      bundle.setClassLoader(FilterRegionSuggestFragmentArgs::class.java.classLoader)
      return FilterRegionSuggestFragmentArgs(
        if (bundle.containsKey("query")) {
          bundle.getString("query")
        } else null
      )
    }
  }
}
