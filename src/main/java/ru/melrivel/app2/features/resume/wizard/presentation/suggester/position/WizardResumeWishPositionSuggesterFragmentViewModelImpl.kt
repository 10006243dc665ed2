/*
 * Chooses the desired position in the resume wizard, on top of the shared profession suggester.
 * Both ways out, confirming the typed text or tapping a suggestion, store a position string
 * through setWizardPositionData and then navigate up.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.suggester.position

import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import ru.melrivel.app2.features.resume.wizard.domain.usecase.SetWizardPositionDataUseCase
import ru.melrivel.app2.features.resume.wizard.navigation.WizardResumeCoordinator
import ru.melrivel.app2.shared.suggester.domain.screnario.GetProfessionSuggestByFilterRegionScenario
import ru.melrivel.app2.shared.suggester.presentation.position.PositionSuggestFragmentViewModelImpl

class WizardResumeWishPositionSuggesterFragmentViewModelImpl(
    initialSuggestText: String?,
    getProfessionSuggest: GetProfessionSuggestByFilterRegionScenario,
    private val setWizardPositionData: SetWizardPositionDataUseCase,
    private val wizardResumeCoordinator: WizardResumeCoordinator
) : PositionSuggestFragmentViewModelImpl(getProfessionSuggest),
    WizardResumeWishPositionSuggesterFragmentViewModel {

    /**
     * A null starting text becomes an empty string, so the property is never null.
     */
    override val initialSuggestText: String = initialSuggestText.orEmpty()

    /**
     * Typed text is stored as-is, including null, with no check against the suggestions.
     */
    override fun onDoneClick(filterText: String?) {
        setWizardPositionData(filterText)
        wizardResumeCoordinator.navigateUp()
    }

    /**
     * Only the suggestion's name is kept, so the stored value has the same form as typed text.
     */
    override fun onSuggestItemClick(data: DataProfessionSuggest) {
        val professionName = data.name
        setWizardPositionData(professionName)
        wizardResumeCoordinator.navigateUp()
    }
}
