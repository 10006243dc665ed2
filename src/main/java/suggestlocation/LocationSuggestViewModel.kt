package suggestlocation

import androidx.lifecycle.LiveData
import app.models.LocationSuggestData
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import suggester.SingleListSuggestFragmentViewModel

/**
 * The address suggester of the map search: picking an address hands its point back.
 */
interface LocationSuggestViewModel : SingleListSuggestFragmentViewModel<LocationSuggestData> {

    /** The point of the picked address. */
    val locationResult: LiveData<MelrivelLatLng>

    fun onDataSelected(data: Any?)
}
