/*
 * Base view model for a single-choice company suggester: the inherited searchItems calls
 * suggestSingleRequest with the typed query and a count of 20, and this class passes both straight
 * to GetBriveTorUseCase.
 */
package ru.melrivel.app2.shared.suggester.presentation.company

import io.reactivex.Single
import ru.melrivel.app2.components.models.suggester.CompanySuggester
import ru.melrivel.app2.shared.suggester.presentation.singlechoose.SingleChooseSuggestFragmentViewModelImpl
import ru.melrivel.app2.shared.usecase.company.GetBriveTorUseCase

abstract class BaseBriveTorFragmentViewModelImpl(
    private val getBriveTorUseCase: GetBriveTorUseCase
) : BaseBriveTorFragmentViewModel,
    SingleChooseSuggestFragmentViewModelImpl<CompanySuggester>() {

    override fun suggestSingleRequest(query: String, count: Int): Single<List<CompanySuggester>> {
        return getBriveTorUseCase(query, count)
    }
}
