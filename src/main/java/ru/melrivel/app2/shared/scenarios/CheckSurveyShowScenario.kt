/*
 * Chooses a survey flow from the rating counters and asks a use case whether the survey should
 * appear. If it should, it opens a web survey link carrying device, client and flow parameters,
 * logs a show event with the same survey id, records the display and invokes the count-dropping
 * use case. Every step after the use case check runs only on the path that returns true.
 */
package ru.melrivel.app2.shared.scenarios

import app.holders.TagHolder
import app.analytics.AnalyticsTracker
import android.os.Build
import clientid.ClientIdUseCase
import idgen.IdGenerator
import web.WebNavigation
import ratingevents.RatingEventTracker
import ru.melrivel.app2.shared.rating.SurveyFlow
import ru.melrivel.app2.shared.rating.usecase.DropSurveyCountsUseCase
import ru.melrivel.app2.shared.rating.usecase.ShouldShowSurveyUseCase
import storage.RatingStorageContract

class CheckSurveyShowScenario(
    private val surveyFlowUseCase: ShouldShowSurveyUseCase,
    private val profileStorage: RatingEventTracker,
    private val surveyHistoryUseCase: DropSurveyCountsUseCase,
    private val profileRepository: TagHolder,
    private val tokenRepository: ClientIdUseCase,
    private val router: WebNavigation,
    private val ratingRepository: RatingStorageContract,
    private val analyticsTracker: AnalyticsTracker
) {

    /**
     * The counters are checked in a fixed priority and the first positive one wins. For example,
     * edits 0, deletes 2 and responses 5 give AFTER_DELETING_RESUME. If every counter is zero or
     * below, the result is AFTER_VIEWING_VACANCY.
     */
    suspend fun getSurveyFlow(): SurveyFlow {
        if (ratingRepository.getResumeEditsCount() > 0)
            return SurveyFlow.AFTER_EDITING_RESUME
        if (ratingRepository.getResumeDeleteCount() > 0)
            return SurveyFlow.AFTER_DELETING_RESUME
        if (ratingRepository.getResumeUnpublishCount() > 0)
            return SurveyFlow.AFTER_UNPUBLISHING_RESUME
        if (ratingRepository.getResponseCount() > 0)
            return SurveyFlow.AFTER_RESPONSE
        return SurveyFlow.AFTER_VIEWING_VACANCY
    }

    suspend operator fun invoke(): Boolean {
        val surveyFlow = getSurveyFlow()
        // If the use case declines, nothing is opened, logged or saved.
        if (!surveyFlowUseCase.invoke(surveyFlow)) return false
        val userId = profileRepository.source.getCachedUser()?.id?.toString()
        // Blocks on the Rx client id call inside the suspend function. A thrown error or a
        // non-String result becomes null, which the string template then writes as the text
        // "null".
        val token = runCatching { tokenRepository.repository.getClientId().blockingGet() }.getOrNull() as? String
        // The same id goes into both the link and the analytics params, so the opened survey can
        // be matched to the logged event.
        val surveyId = IdGenerator.generate().toString()
        val link = buildString {
            append("https://anketolog.ru/e/13689902/vGOgzNiN?")
            append("ap_melrivel_ru_id=$token")
            append("&ap_os_version=Android ${Build.VERSION.RELEASE}")
            append("&ap_app_version=5.98.1")
            append("&ap_platform=Android")
            append("&ap_device_manufacturer=${Build.MANUFACTURER}")
            append("&ap_survey_id=$surveyId")
            append("&ap_flow=${surveyFlow.value}")
            // The user id parameter is added only when a cached user exists.
            userId?.also { append("&ap_user_id=${userId}") }
        }
        router.openWebUrl(link)
        analyticsTracker.logEvent(
            screenId = "AnketologFragment",
            eventCode = "NPS-POPUP_SHOW_PAGE",
            params = mapOf(
                "survey_id" to surveyId,
                "flow" to surveyFlow.value
            )
        )
        // These two steps run only after the link has been opened and the event logged.
        profileStorage.repository.saveSurveyShown()
        surveyHistoryUseCase.invoke()
        return true
    }
}
