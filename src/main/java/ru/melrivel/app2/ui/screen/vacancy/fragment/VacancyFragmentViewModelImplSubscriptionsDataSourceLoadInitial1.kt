/*
 * Handles a successful initial load of similar vacancies by converting them to data models,
 * reporting them to analytics as page 1, and passing list items to the paging callback at position
 * 0.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import androidx.paging.PositionalDataSource
import ru.melrivel.app2.components.models.toDataModel
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SimilarVacancyResponse
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Vacancy
import ru.melrivel.app2.ui.screen.vacancy.item.ItemSimilarVacancy

internal class VacancyFragmentViewModelImplSubscriptionsDataSourceLoadInitial1(
	private val dataSource: VacancyFragmentViewModelImpl.SubscriptionsDataSource,
	private val callback: PositionalDataSource.LoadInitialCallback<ItemSimilarVacancy>
) : (ApiV4SimilarVacancyResponse) -> Unit {

	override fun invoke(
		response: ApiV4SimilarVacancyResponse
	) {
		// Null vacancies become an empty list, so analytics and the callback still run.
		with(response.vacancies?.map(ApiV4Vacancy::toDataModel) ?: emptyList()) {
			dataSource.run {
				sendAnalyticsSimilarPage(this@with, 1, dataSource.searchId)
			}
			callback.onResult(
				map { vacancy ->
					ItemSimilarVacancy(vacancy, dataSource.viewModel.screenWidth) {
						// Each click reports page 1 with the source's searchId.
						dataSource.viewModel.similarVacancyClick(vacancy, 1, dataSource.searchId)
					}
				},
				0
			)
		}
	}
}
