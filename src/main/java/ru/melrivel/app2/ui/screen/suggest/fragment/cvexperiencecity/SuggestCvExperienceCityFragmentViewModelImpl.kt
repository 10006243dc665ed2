/*
 * View model that starts the city search from the experience entry being edited and writes the
 * chosen region back into that entry.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cvexperiencecity

import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry
import ru.melrivel.app2.shared.handlers.cv.edit.experience.EditCvExperienceHandler
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.suggest.fragment.base.city.SuggestCityBaseFragmentViewModelImpl

class SuggestCvExperienceCityFragmentViewModelImpl(
    dictionaryUseCase: DictionaryUseCase,
    private val editCvExperienceHandler: EditCvExperienceHandler
) : SuggestCityBaseFragmentViewModelImpl(dictionaryUseCase),
    SuggestCvExperienceCityFragmentViewModel {

    init {
        // Searches for the region already stored and puts it in the search line; both receive null
        // when no experience data exists yet.
        onSearchTextChanged(editCvExperienceHandler.experienceData.value?.regionName)
        searchLineTextData.postValue(
            editCvExperienceHandler.experienceData.value?.regionName
        )
    }

    override fun onSuggestionItemClicked(data: ApiV3RegionDictionaryEntry) {
        super.onSuggestionItemClicked(data)
        editCvExperienceHandler.experienceData.postValue(
            editCvExperienceHandler.experienceData.value?.also {
                it.regionId = data.id
                it.regionName = data.fullName
            }
        )
    }
}
