/*
 * Carries the required array of DataRegion cities to a navigation destination and rebuilds it from
 * a Bundle. fromBundle needs the "cities" key to hold a non-null parcelable array and throws
 * IllegalArgumentException otherwise; toString prints the array contents.
 */
package app.navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.melrivel.app2.components.models.region.DataRegion

class RelocationCitiesSuggestFragmentArgs(
  public val cities: Array<DataRegion>
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as RelocationCitiesSuggestFragmentArgs

    // Arrays are compared by reference here, as in a data class
    if (cities != other.cities) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = cities.contentHashCode()
    return result
  }

  public override fun toString(): String {
    return "RelocationCitiesSuggestFragmentArgs(cities=${cities.contentToString()})"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RelocationCitiesSuggestFragmentArgs {
      // The class loader is set before any read so the Bundle can unmarshal DataRegion instances.
      bundle.setClassLoader(RelocationCitiesSuggestFragmentArgs::class.java.classLoader)
      val _cities : Array<DataRegion>?
      if (bundle.containsKey("cities")) {
        val __cities = bundle.getParcelableArray("cities")
        if (__cities != null) {
          // Each element is cast into a typed array because getParcelableArray returns Parcelable
          // elements; an element of another type makes the cast throw ClassCastException.
          _cities = Array<DataRegion>(__cities.size) { __cities[it] as DataRegion }
        } else {
          throw IllegalArgumentException("Argument \"cities\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cities\" is missing and does not have an android:defaultValue")
      }
      return RelocationCitiesSuggestFragmentArgs(_cities)
    }
  }
}
