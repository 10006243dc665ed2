package mapview

import androidx.lifecycle.MutableLiveData
import app.map.view.MapScreenView
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

/**
 * The search result map screen's view model as its fragment sees it: the map contract plus the
 * applied query (the toolbar title) and the search field's click, which opens the search suggest
 * screen with the current query.
 */
interface MapViewModel : MapScreenView {

    val filterQueryLiveData: MutableLiveData<String>

    val openSearchSuggestEvent: SingleLiveEvent<String>

    fun onSearchQueryClick()
}
