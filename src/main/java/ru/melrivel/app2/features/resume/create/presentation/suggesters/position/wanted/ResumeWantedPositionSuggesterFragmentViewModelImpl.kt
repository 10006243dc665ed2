/*
 * Adapts the shared position suggester to resume creation by passing the profession scenario to
 * the parent. It exposes the starting text with null turned into an empty string. Finishing with
 * done or picking a suggestion only navigates up; neither the typed text nor the chosen item is
 * used here.
 */
package ru.melrivel.app2.features.resume.create.presentation.suggesters.position.wanted

import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import ru.melrivel.app2.shared.suggester.domain.screnario.GetProfessionSuggestByFilterRegionScenario
import ru.melrivel.app2.shared.suggester.presentation.position.PositionSuggestFragmentViewModelImpl

internal class ResumeWantedPositionSuggesterFragmentViewModelImpl(
    initialSuggestText: String?,
    getProfessionSuggest: GetProfessionSuggestByFilterRegionScenario,
    private val resumeCoordinator: CreateResumeCoordinator
) : PositionSuggestFragmentViewModelImpl(getProfessionSuggest),
    ResumeWantedPositionSuggesterFragmentViewModel {

    override val initialSuggestText = initialSuggestText.orEmpty()

    override fun onDoneClick(text: String?) {
        resumeCoordinator.navigateUp()
    }

    override fun onSuggestItemClick(data: DataProfessionSuggest) {
        resumeCoordinator.navigateUp()
    }
}
