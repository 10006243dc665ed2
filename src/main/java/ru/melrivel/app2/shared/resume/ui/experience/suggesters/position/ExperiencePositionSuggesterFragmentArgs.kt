/*
 * Carries one optional query argument for a navigation destination and converts it to and from a
 * Bundle under the "query" key.
 */
package ru.melrivel.app2.shared.resume.ui.experience.suggesters.position

import android.os.Bundle
import androidx.navigation.NavArgs

data class ExperiencePositionSuggesterFragmentArgs(val query: String? = null) : NavArgs {
  /**
   * The key is always written, even for a null query, so fromBundle reads it back as null.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("query", this.query)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ExperiencePositionSuggesterFragmentArgs {
      bundle.setClassLoader(ExperiencePositionSuggesterFragmentArgs::class.java.classLoader)
      val __query : String?
      if (bundle.containsKey("query")) {
        __query = bundle.getString("query")
      } else {
        __query = null
      }
      return ExperiencePositionSuggesterFragmentArgs(__query)
    }
  }
}
