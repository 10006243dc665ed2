/*
 * Navigation arguments for the change-region bottom sheet, carrying one required city filter.
 * toBundle stores it under the key cityFilter as a Parcelable or a Serializable, whichever
 * FilterCity implements. fromBundle reads it back from that same key.
 */
package ru.melrivel.app2.features.search.ui.changeregion

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity

data class ChangeRegionBottomSheetDialogFragmentArgs(
  val cityFilter: FilterCity
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(FilterCity::class.java)) {
      result.putParcelable("cityFilter", this.cityFilter as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FilterCity::class.java)) {
      result.putSerializable("cityFilter", this.cityFilter as Serializable)
    } else {
      throw UnsupportedOperationException(FilterCity::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChangeRegionBottomSheetDialogFragmentArgs {
      // The class loader is set before reading so that the stored FilterCity instance can be
      // unmarshalled from the bundle.
      bundle.setClassLoader(ChangeRegionBottomSheetDialogFragmentArgs::class.java.getClassLoader())
      // A missing key and a key holding null both throw IllegalArgumentException, so a returned
      // object always has a city filter. A FilterCity that is neither Parcelable nor Serializable
      // throws UnsupportedOperationException when writing and when reading.
      val __cityFilter : FilterCity?
      if (bundle.containsKey("cityFilter")) {
        if (Parcelable::class.java.isAssignableFrom(FilterCity::class.java) ||
            Serializable::class.java.isAssignableFrom(FilterCity::class.java)) {
          __cityFilter = bundle.get("cityFilter") as FilterCity?
        } else {
          throw UnsupportedOperationException(FilterCity::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__cityFilter == null) {
          throw IllegalArgumentException("Argument \"cityFilter\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cityFilter\" is missing and does not have an android:defaultValue")
      }
      return ChangeRegionBottomSheetDialogFragmentArgs(__cityFilter)
    }
  }
}
