/*
 * An RxJava mapping step that marks the vacancy data it was built with as to whether the user has
 * a usable CV, then passes that same object on.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import io.reactivex.functions.Function
import ru.melrivel.app2.components.models.vacancy.ResponseVacancyData
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3CvsListResponse

/** Sets vacancyData.hasCvs from CVS list, returns vacancyData for next step. */
internal class CvsPresenceChecker(private val vacancyData: ResponseVacancyData) :
    Function<ApiV3BaseResponse<ApiV3CvsListResponse>, ResponseVacancyData> {
    override fun apply(it: ApiV3BaseResponse<ApiV3CvsListResponse>): ResponseVacancyData {
        // Needs a CV that is not a draft and whose publish status is exactly true, so a null
        // status or an empty list gives false.
        vacancyData.isHasCvs = it.response!!.cvs.any { !it.isDraft && it.cvShort.isPublishStatus == true }
        return vacancyData
    }
}
