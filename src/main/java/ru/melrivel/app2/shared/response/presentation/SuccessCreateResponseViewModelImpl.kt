/*
 * Logs a success-response analytics event when it is created, then reacts to the dialog closing or
 * to its quick-response callback. The dialog type decides both whether the extra "source"
 * parameter is logged and whether the survey scenario runs on dismiss.
 */
package ru.melrivel.app2.shared.response.presentation

import app.analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import successresponse.SuccessResponseCoordinator
import kotlinx.coroutines.runBlocking
import ru.ResumeResponseListener
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.shared.response.models.SuccessResponseDialogType
import ru.melrivel.app2.shared.response.models.SuccessResponseDialogType.AfterExpressResume
import ru.melrivel.app2.shared.scenarios.CheckSurveyShowScenario

class SuccessCreateResponseViewModelImpl(
    private val dialogType: SuccessResponseDialogType,
    private val responseListener: SuccessResponseCoordinator,
    private val scenario: CheckSurveyShowScenario,
    private val analytics: AnalyticsTracker
) : ViewModel(), ResumeResponseListener {

    init {
        var params: Map<String, Any> = mapOf(
            "vacancy_id" to dialogType.vacancyId,
            "resume_id" to dialogType.resumeId
        )

        // Express-resume responses are tagged "quick_resp". For example, AfterExpressResume with
        // resume 5 and vacancy 7 logs vacancy_id 7, resume_id 5 and source quick_resp, while
        // General logs only the two ids.
        if (dialogType is AfterExpressResume) {
            params = params + mapOf(
                "source" to "quick_resp"
            )
        }

        analytics.logEvent(
            "VACANCY_SUCCESS_RESPONSE",
            "VACANCY_SUCCESS_RESPONSE",
            params
        )
    }

    override fun onDismiss() {
        // runBlocking holds the calling thread until the scenario returns, and express-resume
        // dialogs skip the scenario entirely.
        runBlocking {

            if (dialogType !is AfterExpressResume) {
                scenario()
            }

        }
    }

    override fun onVacancyResponded(resumeId: Int, vacancyData: ResponseVacancyData) {
        analytics.logEvent(
            "VACANCY_SUCCESS_RESPONSE",
            "VACANCY_SUCCESS_RESPONSE_ADD_INFO",
            mapOf(
                "source" to "quick_resp"
            )
        )

        responseListener.showEditResume(resumeId, vacancyData)
    }
}
