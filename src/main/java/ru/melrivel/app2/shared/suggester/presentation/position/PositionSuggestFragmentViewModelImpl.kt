/*
 * Base view model for picking one position from profession suggestions: the inherited searchItems
 * passes the typed text and a count of 20, and this class hands both to
 * GetProfessionSuggestByFilterRegionScenario, which returns a DataProfessionSuggest list.
 */
package ru.melrivel.app2.shared.suggester.presentation.position

import io.reactivex.Single
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import ru.melrivel.app2.shared.suggester.domain.screnario.GetProfessionSuggestByFilterRegionScenario
import ru.melrivel.app2.shared.suggester.presentation.singlechoose.SingleChooseSuggestFragmentViewModelImpl

abstract class PositionSuggestFragmentViewModelImpl(
    private val getProfessionSuggest: GetProfessionSuggestByFilterRegionScenario
) : PositionSuggestFragmentViewModel,
    SingleChooseSuggestFragmentViewModelImpl<DataProfessionSuggest>() {
    // The screen opens with the text it was given (the base seeds its field from initialQuery)
    override val initialQuery: String get() = initialSuggestText.orEmpty()

    override fun suggestSingleRequest(
        query: String,
        count: Int
    ): Single<List<DataProfessionSuggest>> {
        // Only the query and count are passed in; no region value goes from this class to the
        // scenario.
        return getProfessionSuggest(query, count)
    }
}
