/*
 * Maps a CV list response to true when at least one CV is not a draft and has publish status
 * exactly true.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import io.reactivex.functions.Function
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3CvsListResponse

internal object VacancyFragmentViewModelImplNavigateToApplyVacancyByNewTarget1 :
	Function<ApiV3BaseResponse<ApiV3CvsListResponse>, Boolean> {

	/**
	 * An empty list gives false, a null isPublishStatus counts as not published, and a null
	 * response field throws NullPointerException.
	 */
	override fun apply(
		it: ApiV3BaseResponse<ApiV3CvsListResponse>
	): Boolean =
		it.response!!.cvs.any { item ->
			!item.isDraft && item.cvShort.isPublishStatus == true
		}
}
