/*
 * City suggestion view model that reads and writes the region held by the no-CV response handler,
 * while the city base class supplies search and loading through the dictionary use case.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.respond_no_cv

import ru.melrivel.app2.shared.mapper.dictionary.toDataModel
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry
import ru.melrivel.app2.shared.handlers.respond.nocv.RespondNoCvHandler
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.suggest.fragment.base.city.SuggestCityBaseFragmentViewModelImpl

class SuggestRespondNoCvCityFragmentViewModelImpl(
    dictionaryUseCase: DictionaryUseCase,
    private val respondNoCvHandler: RespondNoCvHandler
): SuggestCityBaseFragmentViewModelImpl(dictionaryUseCase), SuggestRespondNoCvCityFragmentViewModel {

    /**
     * Starts a search with the stored region's full name and shows that name in the search line;
     * with no region stored, both receive null.
     */
    init {
        onSearchTextChanged(respondNoCvHandler.regionData.value?.fullName)
        searchLineTextData.postValue(respondNoCvHandler.regionData.value?.fullName)
    }

    override fun onSuggestionItemClicked(data: ApiV3RegionDictionaryEntry) {
        super.onSuggestionItemClicked(data)
        respondNoCvHandler.onRegionChanged(data.toDataModel())
    }
}
