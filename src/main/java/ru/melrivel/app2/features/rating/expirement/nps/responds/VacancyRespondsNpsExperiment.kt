/*
 * Counts responses to vacancies in RatingStorageContract and requests the NPS survey once the
 * count reaches respondsCountLimit. The starting count is loaded when the object is built, and
 * each accepted increment is saved back to storage. Both the load and the save use runBlocking, so
 * they block the calling thread until storage finishes. onEnabled and increaseRespondsCount apply
 * the same threshold check, and a limit of 0 turns the threshold off.
 */
package ru.melrivel.app2.features.rating.expirement.nps.responds

import kotlinx.coroutines.runBlocking
import storage.RatingStorageContract

import ru.melrivel.app2.features.rating.expirement.nps.BaseNpsExperiment

/**
 * При переходе по кнопке "Откликнуться" со страницы вакансии определенное количество раз.
 */
class VacancyRespondsNpsExperiment(ratingStorage: RatingStorageContract) : BaseNpsExperiment(ratingStorage) {

    override val experimentName: String = NAME

    /**
     * runBlocking holds up construction until getResponseCount returns. The value is read only
     * this once.
     */
    private var respondsCount: Int = runBlocking { ratingStorage.getResponseCount() }

    /**
     * Порог показа опроса.
     */
    var respondsCountLimit: Int = 0
        set(value) {
            // Zero is allowed and equals UNLIMITED_RESPONDS_COUNT, which disables the threshold.
            if (value < 0) throw IllegalArgumentException("respondsCountLimit must be a positive number")
            field = value
        }

    /**
     * A limit already reached by the stored count shows the survey right after enabling.
     */
    override fun onEnabled() {
        val isLimitExceeded = respondsCountLimit != UNLIMITED_RESPONDS_COUNT
                && respondsCount >= respondsCountLimit
        if (isLimitExceeded) {
            updateExperimentResult(true)
        }
    }

    override fun onDisabled() {
        // Nothing todo...
    }

    /**
     * Увеличение счётчика откликов.
     */
    fun increaseRespondsCount() {
        // Responses made while the experiment is disabled are not counted.
        if (!isEnabled) return
        respondsCount++
        runBlocking { ratingStorage.setResponseCount(respondsCount) }

        // With limit 2, the second counted response gives 2 >= 2 and requests the survey.
        val isLimitExceeded =
            respondsCountLimit != UNLIMITED_RESPONDS_COUNT && respondsCount >= respondsCountLimit
        if (isLimitExceeded) {
            updateExperimentResult(true)
        }
    }

    companion object {
        const val NAME = "VacancyRespondsNpsExperiment"
        const val UNLIMITED_RESPONDS_COUNT = 0
    }

}
