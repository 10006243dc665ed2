/*
 * Links the city suggestion list to the region held in a shared CV personal-data edit handler. On
 * creation it seeds the search with the current region's full name. On a pick it writes the chosen
 * region back and clears the metro station choice.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cv_personal_data_city

import ru.melrivel.app2.shared.mapper.dictionary.toDataModel
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry
import ru.melrivel.app2.shared.handlers.cv.edit.personal_data.EditCvPersonalDataHandler
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.suggest.fragment.base.city.SuggestCityBaseFragmentViewModelImpl

class SuggestCvPersonalDataCityFragmentViewModelImpl(
    dictionaryUseCase: DictionaryUseCase,
    private val editCvPersonalDataHandler: EditCvPersonalDataHandler
) : SuggestCityBaseFragmentViewModelImpl(dictionaryUseCase), SuggestCvPersonalDataCityFragmentViewModel {

    init {
        // Both calls use the same name: the first starts a search and the second fills the search
        // line. With no region set, both receive null.
        onSearchTextChanged(text = editCvPersonalDataHandler.region.value?.fullName)
        searchLineTextData.postValue(editCvPersonalDataHandler.region.value?.fullName)
    }

    override fun onSuggestionItemClicked(data: ApiV3RegionDictionaryEntry) {
        super.onSuggestionItemClicked(data)
        // The entry is mapped to the data model before it is stored, and the metro station is
        // reset right after, so a new region never keeps the earlier station.
        editCvPersonalDataHandler.region.value = data.toDataModel()
        // сбрасываем выбранную станцию метро
        editCvPersonalDataHandler.resetPersonalDataMetroStationSelection()
    }
}
