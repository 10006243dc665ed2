/*
 * Navigation action to the location suggest screen. It packs the title, the query and the optional
 * coordinates into a new Bundle each time arguments is read.
 */
package navigation.directions

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

data class ActionSubwayRadiusToLocationSuggest(
    val title: String,
    val query: String,
    val coordinates: MelrivelLatLng?
) : NavDirections {

    override val actionId: Int get() = R.id.action_subwayRadius_to_locationSuggest

    override val arguments: Bundle get() {
        return Bundle()
            .apply {

                putString("title", title)

                putString("query", query)

                // The branch depends only on whether MelrivelLatLng is Parcelable or Serializable,
                // so every read of arguments takes the same path. Null coordinates are still
                // stored under the key as null. If the class is neither, reading arguments throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(MelrivelLatLng::class.java)) putParcelable("coordinates", this@ActionSubwayRadiusToLocationSuggest.coordinates)

                else if (Serializable::class.java.isAssignableFrom(MelrivelLatLng::class.java)) putSerializable("coordinates", this@ActionSubwayRadiusToLocationSuggest.coordinates)

                else throw UnsupportedOperationException(
                    MelrivelLatLng::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
    }
}
