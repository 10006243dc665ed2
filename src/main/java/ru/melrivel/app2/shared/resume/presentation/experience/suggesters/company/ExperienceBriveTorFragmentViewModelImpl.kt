/*
 * Backs the company picker in the experience section. Search comes from the shared base class
 * through GetBriveTorUseCase. Both confirming typed text and tapping a suggestion navigate up
 * through the coordinator.
 */
package ru.melrivel.app2.shared.resume.presentation.experience.suggesters.company

import ru.melrivel.app2.components.models.suggester.CompanySuggester
import ru.melrivel.app2.shared.resume.navigation.ExperienceCoordinator
import ru.melrivel.app2.shared.suggester.presentation.company.BaseBriveTorFragmentViewModelImpl
import ru.melrivel.app2.shared.usecase.company.GetBriveTorUseCase

class ExperienceBriveTorFragmentViewModelImpl(
    initialText : String?,
    getBriveTorUseCase: GetBriveTorUseCase,
    val experienceCoordinator: ExperienceCoordinator
) : BaseBriveTorFragmentViewModelImpl(getBriveTorUseCase),
    ExperienceBriveTorFragmentViewModel {

    /**
     * A null initial text becomes an empty string, so the field always starts with a non-null
     * value.
     */
    override val initialSuggestText: String = initialText ?: ""

    override fun onDoneClick(text: String?) {
        experienceCoordinator.navigateUp()
    }

    /**
     * A suggestion tap returns to the previous screen, like a done click does.
     */
    override fun onSuggestItemClick(data: CompanySuggester) {
        experienceCoordinator.navigateUp()
    }
}
