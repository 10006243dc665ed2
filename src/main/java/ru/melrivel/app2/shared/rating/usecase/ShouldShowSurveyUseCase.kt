/*
 * Decides whether to show a survey for a flow by running storage checks in order and returning
 * false at the first failure: the enabled flag, the shown version, the flow count, then the
 * completion cooldown.
 */
package ru.melrivel.app2.shared.rating.usecase

import storage.RatingStorageContract
import app.time2.Clock
import ru.melrivel.app2.shared.rating.SurveyFlow

class ShouldShowSurveyUseCase(
    private val storage: RatingStorageContract,
    private val timeProvider: Clock,
) {

    private companion object {
        const val SURVEY_ASK_COUNT_THRESHOLD = 5
        // A quarter of a 365.25-day year, in milliseconds
        const val SURVEY_TIME_MIN_THRESHOLD = 7_889_400_000L
    }

    suspend operator fun invoke(flow: SurveyFlow): Boolean {
        if (!storage.getSurveyEnabled()) return false
        if (!checkSurveyShownVersion()) return false
        if (!checkSurveyCountCondition(flow = flow)) return false
        return checkSurveyCompleteCoolDown()
    }

    private suspend fun checkSurveyShownVersion(): Boolean {
        // Any stored version except this exact string passes.
        return storage.getSurveyShownVersion() != "5.98.1"
    }

    private suspend fun checkSurveyCountCondition(flow: SurveyFlow): Boolean {
        return when (flow) {
            SurveyFlow.AFTER_EDITING_RESUME -> {
                // Five or more vacancy views pass, and every other flow skips the count check.
                storage.getVacancySeenCount() >= SURVEY_ASK_COUNT_THRESHOLD
            }

            else -> true
        }
    }

    private suspend fun checkSurveyCompleteCoolDown(): Boolean {
        // The comparison is strict, so elapsed time equal to the threshold of 7_889_400_000 ms
        // still returns false.
        return timeProvider.getTimeMillis() - storage.getSurveyCompletedDate() > SURVEY_TIME_MIN_THRESHOLD
    }
}
