/*
 * Backs the position picker in the experience section. It builds on the shared position suggester
 * with a scenario that suggests professions by filter region. Confirming typed text and tapping a
 * suggestion both navigate up through the coordinator.
 */
package ru.melrivel.app2.shared.resume.presentation.experience.suggesters.position

import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import ru.melrivel.app2.shared.resume.navigation.ExperienceCoordinator
import ru.melrivel.app2.shared.suggester.domain.screnario.GetProfessionSuggestByFilterRegionScenario
import ru.melrivel.app2.shared.suggester.presentation.position.PositionSuggestFragmentViewModelImpl

class ExperiencePositionSuggesterFragmentViewModelImpl(
    initialText : String?,
    getProfessionSuggest: GetProfessionSuggestByFilterRegionScenario,
    val experienceCoordinator: ExperienceCoordinator
) : PositionSuggestFragmentViewModelImpl(getProfessionSuggest),
    ExperiencePositionSuggesterFragmentViewModel {

    /**
     * A null initial text is stored once as an empty string, and the getter below returns it each
     * time.
     */
    private val initialText : String = initialText ?: ""

    override val initialSuggestText: String get() = initialText

    override fun onDoneClick(text: String?) {
        experienceCoordinator.navigateUp()
    }

    /**
     * A tapped profession closes the screen the same way a done click does.
     */
    override fun onSuggestItemClick(data: DataProfessionSuggest) {
        experienceCoordinator.navigateUp()
    }
}
