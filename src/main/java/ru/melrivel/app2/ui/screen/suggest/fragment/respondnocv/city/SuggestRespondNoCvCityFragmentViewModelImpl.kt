/*
 * Region-picking view model for a response without a CV: it starts the search from the region the
 * respond handler already holds, and pushes each picked region back into that handler.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.respondnocv.city

import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry
import ru.melrivel.app2.shared.handlers.respond.nocv.RespondNoCvHandler
import ru.melrivel.app2.shared.mapper.dictionary.toDataModel
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.suggest.fragment.base.city.SuggestCityBaseFragmentViewModelImpl
import ru.melrivel.app2.ui.screen.suggest.fragment.respondnocv.SuggestRespondNoCvCityFragmentViewModel

/**
 * Реализация экрана выбора города.
 * Предназначена для отклика без резюме.
 */
class SuggestRespondNoCvCityFragmentViewModelImpl(
    dictionaryUseCase: DictionaryUseCase,
    private val respondNoCvHandler: RespondNoCvHandler
) : SuggestCityBaseFragmentViewModelImpl(dictionaryUseCase),
    SuggestRespondNoCvCityFragmentViewModel {

    init {
        // Both the search and the search line start from the handler's current region name, so
        // reopening the screen shows the earlier choice; both are given null when no region is
        // set.
        onSearchTextChanged(respondNoCvHandler.regionData.value?.fullName)
        searchLineTextData.postValue(respondNoCvHandler.regionData.value?.fullName)
    }

    override fun onSuggestionItemClicked(data: ApiV3RegionDictionaryEntry) {
        super.onSuggestionItemClicked(data)
        // The handler receives the entry mapped to its data model, not the API entry itself.
        respondNoCvHandler.onRegionChanged(data.toDataModel())
    }
}
