/*
 * Backs the change-region bottom sheet: it holds the current region name as LiveData and turns two
 * button clicks into events that the view observes. The region name is seeded from the FilterCity
 * at construction, and nothing in this class changes it afterwards.
 */
package ru.melrivel.app2.features.search.presentation.changeregion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class ChangeRegionBottomSheetDialogFragmentViewModelImpl(
    filter: FilterCity
) : BaseViewModelImpl(), ChangeRegionBottomSheetDialogFragmentViewModel {

    /**
     * The starting value is filter.name, which may be null.
     */
    private val currentRegion = MutableLiveData<String?>(filter.name)
    private val showRegionSuggester = SingleLiveEvent<Unit>()
    private val backToMain = SingleLiveEvent<Unit>()

    override fun getCurrentRegion(): LiveData<String?> = currentRegion
    override fun getShowRegionSuggester(): LiveData<Unit> = showRegionSuggester
    override fun getBackToMain(): LiveData<Unit> = backToMain

    /**
     * Carries no data; observers only react to the Unit event.
     */
    override fun onChangeRegionClick() {
        showRegionSuggester.call()
    }

    override fun onShowVacanciesClick() {
        backToMain.call()
    }
}
