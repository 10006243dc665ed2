/*
 * View model for the CV city picker: it starts the search with the region already held by the
 * shared personal data handler, and on a pick writes the new region back and clears the metro
 * station choice.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cvpersonaldatacity

import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry
import ru.melrivel.app2.shared.handlers.cv.edit.personal_data.EditCvPersonalDataHandler
import ru.melrivel.app2.shared.mapper.dictionary.toDataModel
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.suggest.fragment.base.city.SuggestCityBaseFragmentViewModelImpl

class SuggestCvPersonalDataCityFragmentViewModelImpl(
    dictionaryUseCase: DictionaryUseCase,
    private val editCvPersonalDataHandler: EditCvPersonalDataHandler
) : SuggestCityBaseFragmentViewModelImpl(
    dictionaryUseCase = dictionaryUseCase
), SuggestCvPersonalDataCityFragmentViewModel {
    /**
     * If no region is stored yet, both calls get null.
     */
    init {
        onSearchTextChanged(editCvPersonalDataHandler.region.value?.fullName)
        searchLineTextData.postValue(editCvPersonalDataHandler.region.value?.fullName)
    }

    override fun onSuggestionItemClicked(data: ApiV3RegionDictionaryEntry) {
        super.onSuggestionItemClicked(data)
        editCvPersonalDataHandler.region.value =
            data.toDataModel()
        // Cleared after every pick, even when the same region is chosen again.
        editCvPersonalDataHandler.resetPersonalDataMetroStationSelection()
    }
}
