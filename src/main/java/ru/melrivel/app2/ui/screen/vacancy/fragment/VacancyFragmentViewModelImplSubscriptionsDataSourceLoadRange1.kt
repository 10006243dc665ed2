/*
 * Handles a successful range load of similar vacancies by recording whether the page came back
 * empty, converting the vacancies to data models, reporting them to analytics with a page number
 * derived from the requested range, and delivering list items to the paging callback. A null
 * vacancies list leaves the empty flag unchanged and yields an empty result.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import androidx.paging.PositionalDataSource
import ru.melrivel.app2.components.models.toDataModel
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SimilarVacancyResponse
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Vacancy
import ru.melrivel.app2.ui.screen.vacancy.item.ItemSimilarVacancy

internal class VacancyFragmentViewModelImplSubscriptionsDataSourceLoadRange1(
	private val dataSource: VacancyFragmentViewModelImpl.SubscriptionsDataSource,
	private val params: PositionalDataSource.LoadRangeParams,
	private val callback: PositionalDataSource.LoadRangeCallback<ItemSimilarVacancy>
) : (ApiV4SimilarVacancyResponse) -> Unit {

	override fun invoke(
		response: ApiV4SimilarVacancyResponse
	) {
		(response.vacancies
			?.also { dataSource.viewModel.isSimilarVacancyListEmptyData.value = it.isEmpty() }
			?.map(ApiV4Vacancy::toDataModel)
			?: emptyList())
		.let { vacancies ->
			// 1-based number of the requested page
			(params.startPosition / params.loadSize + 1)
				.let { page ->
					dataSource.sendAnalyticsSimilarPage(vacancies, page, dataSource.searchId)
					// With startPosition 40 and loadSize 20 the page is 40 / 20 + 1 = 3, and
					// clicks on these items report that same page.
					callback.onResult(
						vacancies.map { vacancy ->
							ItemSimilarVacancy(vacancy, dataSource.viewModel.screenWidth) {
								dataSource.viewModel.similarVacancyClick(vacancy, page, dataSource.searchId)
							}
						}
					)
				}
		}
	}
}
