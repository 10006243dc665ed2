/*
 * Carries a nullable query and an integer region id to a navigation destination and rebuilds them
 * from a Bundle. Both keys are required, so fromBundle throws IllegalArgumentException if either
 * is missing, though query may be present with a null value.
 */
package app.navargs

import android.os.Bundle
import androidx.navigation.NavArgs

class ResumeSubwaySuggesterFragmentArgs(
  public val query: String?,
  public val regionId: Int
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ResumeSubwaySuggesterFragmentArgs

    if (query != other.query) return false
    if (regionId != other.regionId) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = query?.hashCode() ?: 0
    // Example: a null query with regionId 5 gives 31*0+5 = 5.
    result = 31 * result + regionId
    return result
  }

  public override fun toString(): String {
    return "ResumeSubwaySuggesterFragmentArgs(query=$query, regionId=$regionId)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ResumeSubwaySuggesterFragmentArgs {
      bundle.setClassLoader(ResumeSubwaySuggesterFragmentArgs::class.java.classLoader)
      val __queryKey = "query"
      val _query : String?
      if (bundle.containsKey(__queryKey)) {
        // No null check follows: query is nullable, so only the key has to be present.
        _query = bundle.getString("query")
      } else {
        throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
      }
      val __regionIdKey = "regionId"
      val _regionId : Int
      if (bundle.containsKey(__regionIdKey)) {
        // containsKey is checked first because getInt would quietly return 0 for a missing key.
        _regionId = bundle.getInt("regionId")
      } else {
        throw IllegalArgumentException("Required argument \"regionId\" is missing and does not have an android:defaultValue")
      }
      return ResumeSubwaySuggesterFragmentArgs(_query, _regionId)
    }
  }
}
