/*
 * Holds the city name for a city filter screen, starting from the given filter's name, and fires
 * an apply or cancel event when the matching button is clicked.
 */
package app.filter.city

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class FilterCityViewModel(
    filter: FilterCity,
) : BaseViewModelImpl(), FilterCityViewModelContract {

    private val _cityName: MutableLiveData<String?> = MutableLiveData(filter.name)
    private val _applyEvent = SingleLiveEvent<Unit>()
    private val _cancelEvent = SingleLiveEvent<Unit>()

    /**
     * Exposed as mutable so the screen can write edits straight into it; this class never copies
     * the name back into the filter.
     */
    override val cityName: MutableLiveData<String?> = _cityName
    override val applyEvent = _applyEvent
    override val cancelEvent = _cancelEvent

    override fun onCancelClick() {
        _cancelEvent.value = Unit
    }

    override fun onApplyClick() {
        _applyEvent.value = Unit
    }
}
