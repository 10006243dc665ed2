package ru.melrivel.app2.shared.suggester.presentation.company

import io.reactivex.Single
import ru.melrivel.app2.components.models.suggester.CompanySuggester
import ru.melrivel.app2.shared.suggester.presentation.singlechoose.SingleChooseSuggestFragmentViewModelImpl
import ru.melrivel.app2.shared.usecase.company.GetBriveTorUseCase

abstract class BriveTorFragmentViewModelImpl(
    private val getBriveTor: GetBriveTorUseCase
) : BriveTorFragmentViewModel,
    SingleChooseSuggestFragmentViewModelImpl<CompanySuggester>() {
    // The screen opens with the text it was given (the base seeds its field from initialQuery)
    override val initialQuery: String get() = initialSuggestText.orEmpty()

    /**
     * Same request shape as the base company view model: query text and a fixed item count.
     */
    override fun suggestSingleRequest(query: String, count: Int): Single<List<CompanySuggester>> {
        // Result is emitted as one list, with no paging.
        return getBriveTor(query, count)
    }

}
