/*
 * Carries an optional query string to a navigation destination and rebuilds it from a Bundle;
 * equality, hashing and toString all rest on that one field.
 */
package app.navargs

import android.os.Bundle
import androidx.navigation.NavArgs

class ResumeWantedPositionSuggesterFragmentArgs(
  public val query: String? = null
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ResumeWantedPositionSuggesterFragmentArgs

    if (query != other.query) return false

    return true
  }

  public override fun hashCode(): Int {
    // A null query hashes to 0.
    val result = query?.hashCode() ?: 0
    return result
  }

  public override fun toString(): String {
    return "ResumeWantedPositionSuggesterFragmentArgs(query=$query)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ResumeWantedPositionSuggesterFragmentArgs {
      bundle.setClassLoader(ResumeWantedPositionSuggesterFragmentArgs::class.java.classLoader)
      val __queryKey = "query"
      val _query : String?
      if (bundle.containsKey(__queryKey)) {
        _query = bundle.getString("query")
      } else {
        _query = null
      }
      return ResumeWantedPositionSuggesterFragmentArgs(_query)
    }
  }
}
