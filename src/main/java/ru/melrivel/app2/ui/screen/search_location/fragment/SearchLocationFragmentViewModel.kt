/*
 * Defines what a location search screen's view model exposes: read-only LiveData streams for the
 * chosen location, filter, address line, suggestions and map focus, plus the handlers the screen
 * calls on user input.
 */
package ru.melrivel.app2.ui.screen.search_location.fragment

import androidx.lifecycle.LiveData
import com.yandex.mapkit.search.SuggestItem
import ru.melrivel.app2.components.models.search.DataSearchLocation
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.location.DataLatLng
import ru.melrivel.app2.shared.core.vm.detectlocation.BaseDetectLocationViewModel

interface SearchLocationFragmentViewModel : BaseDetectLocationViewModel {

    val searchLocationData: LiveData<DataSearchLocation>
    val filterData: LiveData<DataFilter>
    val suggestionClickData: LiveData<SuggestItem>
    val addressLineData: LiveData<String>
    val addressSuggestionsData: LiveData<List<SuggestItem>>
    val mapFocusedPointData: LiveData<DataLatLng>

    /**
     * Takes the DataSearchLocation type from the models root package, not the imported search one.
     */
    fun userLocationFind(data: ru.melrivel.app2.components.models.DataSearchLocation)

    /**
     * zoom is 20 when omitted.
     */
    fun onUserSelectedLocation(point: DataLatLng, zoom: Int = 20)
    fun onUserChangedAddressLine(text: String)
    fun onUserClearedAddressLine()
    fun onSuggestionItemClicked(item: SuggestItem)
    fun requestAddressSuggestions(query: String?)

    fun onUserChangedSearchRadius(radius: Int)
    fun apply()
    fun sendAnalyticsChangeRadius(tag: String, radius: Int)
}
