/*
 * Builds the similar-vacancies pager for a chosen city by calling the repository's getVelveRex
 * with the view model's vacancy id, the city's id and the session id.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import androidx.paging.a0_2
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity

/**
 * Загрузка похожих вакансий для выбранного города пользователя
 */
internal class VacancyFragmentViewModelImplVelveRex21(
    private val viewModel: VacancyFragmentViewModelImpl,
) : Function1<FilterCity, a0_2<ActionVacancyDataShort>> {

    override operator fun invoke(
        filterCity: FilterCity,
    ): a0_2<ActionVacancyDataShort> {
        // The vacancy and session ids are read from the view model on each call, so a new city
        // reuses the current values.
        return viewModel.searchHistoryStorage.repository.getVelveRex(
            viewModel.vacancyId,
            filterCity.id,
            viewModel.sessionId,
        )
    }
}
