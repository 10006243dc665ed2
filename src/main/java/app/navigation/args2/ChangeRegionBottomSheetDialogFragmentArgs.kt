/*
 * Rebuilds the region-change bottom sheet's required cityFilter argument from a navigation Bundle
 * and rejects it if the key is missing or the value is null.
 */
package app.navigation.args2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity

data class ChangeRegionBottomSheetDialogFragmentArgs(
    val cityFilter: FilterCity
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeRegionBottomSheetDialogFragmentArgs {
            // The class loader is set before reading so that a Parcelable FilterCity stored in the
            // bundle can be unmarshalled.
            bundle.classLoader = ChangeRegionBottomSheetDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("cityFilter")) {
                throw java.lang.IllegalArgumentException("Required argument \"cityFilter\" is missing and does not have an android:defaultValue")
            }
            // Guards the cast below, because FilterCity must be Parcelable or Serializable to have
            // been stored in the bundle at all.
            if (!Parcelable::class.java.isAssignableFrom(FilterCity::class.java) &&
                !Serializable::class.java.isAssignableFrom(FilterCity::class.java)
            ) {
                throw UnsupportedOperationException(
                    "${FilterCity::class.java.name} must implement Parcelable or Serializable " +
                            "or must be an Enum."
                )
            }
            // A key that is present but holds null still fails here, with an error separate from
            // the missing-key case.
            val cityFilter = bundle.get("cityFilter") as FilterCity?
                ?: throw IllegalArgumentException("Argument \"cityFilter\" is marked as non-null but was passed a null value.")
            return ChangeRegionBottomSheetDialogFragmentArgs(cityFilter)
        }
    }
}
