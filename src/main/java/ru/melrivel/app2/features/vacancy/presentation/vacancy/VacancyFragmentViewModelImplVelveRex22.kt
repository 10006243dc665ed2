/*
 * Wraps a similar-vacancies pager together with the view model's sessionId, which is read each
 * time the function is invoked, so every pager carries the current session.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import androidx.paging.a0_2
import o00.PagerWithSession

/**
 * Связывает пейджер похожих вакансий с id сессии, полученной при открытии вакансии
 */
internal class VacancyFragmentViewModelImplVelveRex22(
    private val viewModel: VacancyFragmentViewModelImpl,
) : Function1<a0_2<ActionVacancyDataShort>, PagerWithSession<ActionVacancyDataShort>> {

    override operator fun invoke(
        pager: a0_2<ActionVacancyDataShort>
    ): PagerWithSession<ActionVacancyDataShort> {
        return PagerWithSession(
            pager,
            viewModel.sessionId,
        )
    }
}
