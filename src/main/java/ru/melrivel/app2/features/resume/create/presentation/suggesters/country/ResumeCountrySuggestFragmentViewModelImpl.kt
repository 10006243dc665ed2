/*
 * Country suggester screen model for building a resume. Loading countries is left to the base
 * class, which is given the use case. Picking a country makes the resume coordinator navigate up.
 */
package ru.melrivel.app2.features.resume.create.presentation.suggesters.country

import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import ru.melrivel.app2.shared.suggester.presentation.country.BaseCountrySuggestFragmentViewModelImpl
import ru.melrivel.app2.shared.usecase.country.GetCountriesUseCase

class ResumeCountrySuggestFragmentViewModelImpl(
    initialSuggestText: String?,
    getCountriesUseCase: GetCountriesUseCase,
    val wizardResumeCoordinator: CreateResumeCoordinator
) : BaseCountrySuggestFragmentViewModelImpl(getCountriesUseCase),
    ResumeCountrySuggestFragmentViewModel {

    /**
     * Unlike the company suggester, a null initial text is kept as null here.
     */
    override val initialSuggestText: String? = initialSuggestText

    override fun onSuggestItemClick(data: DataDictionaryCountry) {
        wizardResumeCoordinator.navigateUp()
    }

}
