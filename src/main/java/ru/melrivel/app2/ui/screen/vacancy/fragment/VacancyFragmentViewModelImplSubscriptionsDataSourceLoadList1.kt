/*
 * Unwraps a v4 base response to its inner similar-vacancy payload, as an RxJava Function.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import io.reactivex.functions.Function
import ru.melrivel.app2.components.network.model.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SimilarVacancyResponse

internal object VacancyFragmentViewModelImplSubscriptionsDataSourceLoadList1 :
	Function<ApiV4BaseResponse<ApiV4SimilarVacancyResponse>, ApiV4SimilarVacancyResponse> {

	/**
	 * Returns the inner response field as it is, with no null or status check.
	 */
	override fun apply(
		it: ApiV4BaseResponse<ApiV4SimilarVacancyResponse>
	): ApiV4SimilarVacancyResponse =
		it.response
}
