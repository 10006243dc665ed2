/*
 * Connects the shared city-suggestion logic to the CV experience being edited. At construction it
 * pre-fills the search with the stored region name. When a region is picked, it copies that
 * entry's id and full name into the handler's experience data.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cv_experience_city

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
        onSearchTextChanged(editCvExperienceHandler.experienceData.value?.regionName)
        getSearchLineTextData().postValue(editCvExperienceHandler.experienceData.value?.regionName)
    }

    override fun onSuggestionItemClicked(data: ApiV3RegionDictionaryEntry) {
        super.onSuggestionItemClicked(data)

        // The id and name are set together on the shared object, which is then re-posted, because
        // in-place changes do not notify observers. With no current value, nothing is set and null
        // is posted.
        editCvExperienceHandler.experienceData.value?.apply {
            regionId = data.id
            regionName = data.fullName
        }
        editCvExperienceHandler.experienceData.postValue(editCvExperienceHandler.experienceData.value)
    }
}
