/*
 * Contract for the location suggestion view model: the base suggestion contract typed to MapKit
 * SuggestItem, plus observable DataSearchLocation.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.location.fragment

import androidx.lifecycle.LiveData
import com.yandex.mapkit.search.SuggestItem
import ru.melrivel.app2.components.models.DataSearchLocation
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragmentViewModel

interface SuggestLocationFragmentViewModel : SuggestBaseFragmentViewModel<SuggestItem> {
    val searchLocationData: LiveData<DataSearchLocation>
}
