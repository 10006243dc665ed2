/*
 * Picks the citizenship country in the resume wizard. Loading the countries is left to the shared
 * base class. A tapped country is written to wizard citizenship data, then the wizard navigates
 * up.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.suggester.country

import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.features.resume.wizard.domain.usecase.SetWizardCitizenshipDataUseCase
import ru.melrivel.app2.features.resume.wizard.navigation.WizardResumeCoordinator
import ru.melrivel.app2.shared.suggester.presentation.country.BaseCountrySuggestFragmentViewModelImpl
import ru.melrivel.app2.shared.usecase.country.GetCountriesUseCase

/**
 * initialSuggestText is exposed exactly as passed and may be null.
 */
class WizardResumeCountrySuggestFragmentViewModelImpl(
    override val initialSuggestText: String?,
    getCountriesUseCase: GetCountriesUseCase,
    private val setWizardCitizenshipDataUseCase: SetWizardCitizenshipDataUseCase,
    private val wizardResumeCoordinator: WizardResumeCoordinator
) : BaseCountrySuggestFragmentViewModelImpl(getCountriesUseCase), WizardResumeCountrySuggestFragmentViewModel {

    override fun onSuggestItemClick(data: DataDictionaryCountry) {
        setWizardCitizenshipDataUseCase(data)
        wizardResumeCoordinator.navigateUp()
    }
}
