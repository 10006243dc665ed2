/*
 * Keeps a stored count of vacancy calls and asks the base class to show the NPS survey once the
 * count reaches a limit. The count is read from prefs when the object is built, and after each
 * accepted increment it is written back to prefs. Both enable and increaseCallsCount compare the
 * count against callsCountLimit in the same way. A limit of 0 means there is no threshold at all.
 */
package ru.melrivel.app2.features.rating.expirement.nps.calls

import android.content.Context

import ru.melrivel.app2.features.rating.expirement.nps.BaseNpsExperiment

/**
 * При переходе по кнопке "Позвонить" со страницы вакансии определенное количество раз.
 */
class VacancyCallsCountNpsExperiment(context: Context) : BaseNpsExperiment(context) {

    override val name: String = NAME

    /**
     * This is read only once, so from then on this field and prefs.vacancyCallsCount stay in step
     * only through increaseCallsCount.
     */
    private var callsCount: Int = prefs.vacancyCallsCount

    /**
     * Порог показа опроса.
     */
    var callsCountLimit: Int = 0
        set(value) {
            // Zero is allowed and equals UNLIMITED_CALLS_COUNT, so the survey is never triggered.
            if (value < 0) throw IllegalArgumentException("callsCountLimit must be a positive number")
            field = value
        }

    override fun enable() {
        // A count reached in earlier sessions triggers the survey as soon as the experiment is
        // enabled, e.g. stored count 5 with limit 3.
        val isLimitExceeded = callsCountLimit != UNLIMITED_CALLS_COUNT && callsCount >= callsCountLimit
        if (isLimitExceeded) {
            updateExperimentResult(true)
        }
    }

    override fun disable() {
        // Nothing todo...
    }

    /**
     * Увеличение счётчика звонков.
     */
    fun increaseCallsCount() {
        // While the experiment is off, calls are neither counted nor stored.
        if (!isExperimentEnabled()) return
        callsCount++
        prefs.vacancyCallsCount = callsCount

        // With limit 3, the first two calls do nothing, the third gives 3 >= 3 and requests the
        // survey, and every later call requests it again.
        val isLimitExceeded =
            callsCountLimit != UNLIMITED_CALLS_COUNT && callsCount >= callsCountLimit
        if (isLimitExceeded) {
            updateExperimentResult(true)
        }
    }

    companion object {
        const val NAME = "VacancyCallsCountNpsExperiment"
        const val UNLIMITED_CALLS_COUNT = 0
    }

}
