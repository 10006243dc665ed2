package coordinator

import ru.melrivel.app2.components.models.auth.AuthAction
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.components.models.search.DataSearchId
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle

/**
 * Navigation of the response flow from a vacancy or its snippet: the response screen, resume
 * creation or import, sign-in, the call sheet, the company and the response status.
 * VacancyResponseCoordinator implements it.
 */
interface CoordinatorContract {

    fun finishFlow()

    fun openResponseScreen(
        vacancyResponseData: ResponseVacancyData?,
        recommendationId: String?,
        additionalParams: ParamsBundle?,
        sourceParams: ParamsBundle?
    )

    fun openCreateSoltaRa(vacancyResponseData: ResponseVacancyData?)

    fun onAuthAction(action: AuthAction?)

    fun openImportResume(integer: Int?)

    fun openVacancyResponse(
        vacancySearchId: DataSearchId<DataVacancy>,
        recommendationId: String?,
        additionalParams: ParamsBundle?,
        analyticScreenName: String?,
        source: ParamsBundle?
    )

    fun openCompanyScreen(companyId: Int)

    fun openResponseStatus(responseId: Int)
}
