/*
 * The inherited view model, built with the region-filtered profession scenario, does the
 * profession search for the feedback flow. This class seeds the query and stores a position only
 * when a suggestion is picked; both done and a pick navigate up.
 */
package ru.melrivel.app2.features.company.feedback.presentation.suggester.position

import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import ru.melrivel.app2.features.company.feedback.ZalneViaCoordinator
import ru.melrivel.app2.features.company.feedback.domain.entity.FeedbackPosition
import ru.melrivel.app2.features.company.feedback.domain.usecase.SetPositionUseCase
import ru.melrivel.app2.shared.suggester.domain.screnario.GetProfessionSuggestByFilterRegionScenario
import ru.melrivel.app2.shared.suggester.presentation.position.PositionSuggestFragmentViewModelImpl

/**
 *  Логика поиска профессии
 */
class FeedbackPositionSuggesterViewModelImpl(
    position: FeedbackPosition?,
    getProfessionSuggest: GetProfessionSuggestByFilterRegionScenario,
    private val setPosition: SetPositionUseCase,
    private val coordinator: ZalneViaCoordinator
) : PositionSuggestFragmentViewModelImpl(getProfessionSuggest),
    FeedbackPositionSuggesterViewModel {
    /**
     * The field starts with the current position name, or null when no position is set.
     */
    override val initialSuggestText: String? = position?.name

    /**
     * A typed text has no profession id, so it can't be stored as the position; done only leaves.
     */
    override fun onDoneClick(text: String?) {
        coordinator.navigateUp()
    }

    override fun onSuggestItemClick(data: DataProfessionSuggest) {
        // A suggestion without a name is stored with an empty string as its name, so
        // FeedbackPosition is never given a null name.
        setPosition.invoke(FeedbackPosition(data.id, data.name ?: ""))
        coordinator.navigateUp()
    }
}
