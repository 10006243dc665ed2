package ru.melrivel.app2.features.search.presentation.changeregion

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class ChangeRegionBottomSheetDialogFragmentViewModelImpl(
    filter: FilterCity
) : BaseViewModelImpl(), ChangeRegionBottomSheetDialogFragmentViewModel {

    /**
     * Starts from the passed filter's name, which may be null.
     */
    override val currentRegion = MutableLiveData<String?>(filter.name)
    /**
     * Single events, so a click fires once and is not replayed to new observers after rotation.
     */
    override val showRegionSuggester = SingleLiveEvent<Unit>()
    override val backToMain = SingleLiveEvent<Unit>()

    override fun onChangeRegionClick() {
        showRegionSuggester.call()
    }

    override fun onShowVacanciesClick() {
        backToMain.call()
    }
}
