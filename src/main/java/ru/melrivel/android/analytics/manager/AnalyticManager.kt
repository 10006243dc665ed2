/*
 * Routes a shared event code to analytics looked up by key. Each analytic's eventCodes translates
 * that code into its own value, and that value is what sendEvent receives. sendEventToAll tries
 * every analytic before reporting any failure. sendEventToAnalytic stops at the first missing key
 * or code.
 */
package ru.melrivel.android.analytics.manager

import ru.melrivel.android.analytics.systems.base.Analytic
import ru.melrivel.android.analytics.logger.LoggerImpl
import ru.melrivel.android.analyticslite.exceptions.EmptyDefaultParamsException
import ru.melrivel.android.analyticslite.exceptions.NotFoundAnalyticException
import ru.melrivel.android.analyticslite.exceptions.NotFoundEventException

internal class AnalyticManager(
    private val analyticsByKey: Map<String, Analytic>,
) {

    private val logger = LoggerImpl()

    fun sendEventToAll(eventCode: String, params: Map<String, Any>) {

        logger.log(DEFAULT_LOG_DIVIDER)
        logger.log("Start send all analytics")

        // This is held until the loop ends, so one analytic with missing default params doesn't
        // stop the others from getting the event. Only the last such exception is kept.
        var lastEmptyParamException: EmptyDefaultParamsException? = null

        // 0 for an analytic that knows the event, 1 for one that does not
        val handledTypesCount = analyticsByKey
            .map { entity ->
                val analytic = entity.value
                val value = analytic.eventCodes[eventCode]

                if (value != null) {
                    try {
                        analytic.sendEvent(value, params)
                    } catch (e: EmptyDefaultParamsException) {
                        lastEmptyParamException = e
                        logger.log("Has EmptyDefaultParamsException in $analytic")
                    }

                    // This counts as found even if sendEvent threw, because the code itself was
                    // present.
                    return@map entity.key to 0
                }
                return@map entity.key to 1
            }
            .toMap()

        logger.log(DEFAULT_LOG_DIVIDER)

        // Missing params beat a missing code. With three analytics, where one throws and one lacks
        // the code, the sum is 1 but EmptyDefaultParamsException is thrown.
        if (lastEmptyParamException != null)
            // The !! is needed because a local var changed inside the lambda can't be smart-cast.
            throw lastEmptyParamException!!
        if (handledTypesCount.values.sum() > 0)
            throw NotFoundEventException(eventCode, handledTypesCount.keys)
    }

    fun sendEventToAnalytic(analyticKey: String, eventCode: String, params: Map<String, Any>) {
        logger.log(DEFAULT_LOG_DIVIDER)
        logger.log("Start send one analytic with key $analyticKey")

        val analytic = analyticsByKey[analyticKey]
            ?: throw NotFoundAnalyticException("Not found analytic $analyticKey")

        // Nothing is sent if the code is missing, and an exception from sendEvent reaches the
        // caller directly.
        val value = analytic.eventCodes[eventCode]
            ?: throw NotFoundEventException(eventCode, setOf(analyticKey))

        analytic.sendEvent(value, params)
    }

    private companion object {
        const val DEFAULT_LOG_DIVIDER = "-----------------------------"
    }
}
