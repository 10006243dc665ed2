/*
 * Navigation action to the subway suggest screen. It packs its single dataObject into a new Bundle
 * each time arguments is read.
 */
package navigation.directions

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.features.search.domain.entity.SubwaySuggestObject

data class ActionSubwayRadiusToSubwaySuggest(
    val dataObject: SubwaySuggestObject
) : NavDirections {

    override val actionId: Int get() = R.id.action_subwayRadius_to_subwaySuggest

    override val arguments: Bundle get() {
        return Bundle()
            .apply {

                // The cast is needed because putParcelable and putSerializable take those types.
                // The branch is fixed by SubwaySuggestObject's class, so every read takes the same
                // path, and a class that is neither makes reading arguments throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(SubwaySuggestObject::class.java)) putParcelable("dataObject", this@ActionSubwayRadiusToSubwaySuggest.dataObject as Parcelable)

                else if (Serializable::class.java.isAssignableFrom(SubwaySuggestObject::class.java)) putSerializable("dataObject", this@ActionSubwayRadiusToSubwaySuggest.dataObject as Serializable)

                else throw UnsupportedOperationException(
                    SubwaySuggestObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
    }
}
