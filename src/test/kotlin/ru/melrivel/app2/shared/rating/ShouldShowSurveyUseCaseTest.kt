/*
 * Runs ShouldShowSurveyUseCase against a storage fake and a fixed clock, changing one stored value
 * at a time. Only four storage reads matter: the enabled switch, the recorded shown version, the
 * seen-vacancy count and the completion time. Every other getter returns 0 or false, and the
 * setters do nothing.
 */
package ru.melrivel.app2.shared.rating

import app.time2.Clock
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.melrivel.app2.shared.rating.usecase.ShouldShowSurveyUseCase
import storage.RatingStorageContract
import java.util.Date

/** The survey is offered only when enabled, not yet shown for this version, past its count gate and its cool-down. */
class ShouldShowSurveyUseCaseTest {

    /**
     * The defaults form the passing case: enabled, no version recorded, five vacancies seen and
     * completion at time 0.
     */
    private class Storage(
        var enabled: Boolean = true,
        var shownVersion: String = "",
        var vacancySeen: Int = 5,
        var completedDate: Long = 0L,
    ) : RatingStorageContract {
        override suspend fun setRatingPopupShowDate(value: Long) = Unit
        override suspend fun getRatingPopupShowCount() = 0
        override suspend fun setRatingPopupShowCount(value: Int) = Unit
        override suspend fun wasRated() = false
        override suspend fun setRateDate(value: Long) = Unit
        override suspend fun getScreenCount() = 0
        override suspend fun setScreenCount(value: Int) = Unit
        override suspend fun getStartAppCount() = 0
        override suspend fun setStartAppCount(value: Int) = Unit
        override suspend fun getResponseCount() = 0
        override suspend fun setResponseCount(value: Int) = Unit
        override suspend fun getResumeEditsCount() = 0
        override suspend fun setResumeEditsCount(value: Int) = Unit
        override suspend fun getResumeDeleteCount() = 0
        override suspend fun setResumeDeleteCount(value: Int) = Unit
        override suspend fun getResumeUnpublishCount() = 0
        override suspend fun setResumeUnpublishCount(value: Int) = Unit
        override suspend fun getVacancySeenCount() = vacancySeen
        override suspend fun setVacancySeenCount(value: Int) = Unit
        override suspend fun getSurveyShownVersion() = shownVersion
        override suspend fun setSurveyShownVersion() = Unit
        override suspend fun getSurveyCompletedDate() = completedDate
        override suspend fun setSurveyCompletedDate(value: Long) = Unit
        override suspend fun getSurveyEnabled() = enabled
    }

    /**
     * A quarter year in milliseconds: 365.25 / 4 days × 86,400,000 ms = 7,889,400,000.
     */
    private val quarterYear = 7_889_400_000L
    /**
     * With now at two quarters, the default completion time 0 lies two quarters back and passes
     * the cool-down.
     */
    private val now = 2 * quarterYear

    private val clock = object : Clock {
        override fun getTimeMillis() = now
        override fun getCurrentDate() = Date(now)
    }

    private fun shows(storage: Storage, flow: SurveyFlow = SurveyFlow.AFTER_RESPONSE) =
        runBlocking { ShouldShowSurveyUseCase(storage, clock)(flow) }

    @Test
    fun eachConditionBlocksTheSurvey() {
        assertTrue(shows(Storage()))
        assertFalse(shows(Storage(enabled = false)))
        // The recorded version used here blocks the survey, where the empty default did not.
        assertFalse(shows(Storage(shownVersion = "5.98.1")))
        // Completion one quarter ago is still inside the cool-down.
        assertFalse(shows(Storage(completedDate = now - quarterYear)))
    }

    @Test
    fun onlyTheEditingFlowIsGatedByTheCount() {
        // For the editing flow, 4 seen vacancies block and 5 pass, so the gate is at 5.
        assertFalse(shows(Storage(vacancySeen = 4), SurveyFlow.AFTER_EDITING_RESUME))
        assertTrue(shows(Storage(vacancySeen = 5), SurveyFlow.AFTER_EDITING_RESUME))
        // The deleting flow ignores the count and shows the survey with 0.
        assertTrue(shows(Storage(vacancySeen = 0), SurveyFlow.AFTER_DELETING_RESUME))
    }
}
