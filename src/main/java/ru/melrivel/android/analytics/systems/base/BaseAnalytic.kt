/*
 * Shared base for analytics backends. It keeps default parameters that are added to every event
 * and turns a flat parameter map into nested maps, following a contract of key paths. Subclasses
 * call the base sendEvent first, which rejects events while no defaults are set, and then build
 * the payload with getFinallyParams. Defaults are read and changed under the instance lock.
 */
package ru.melrivel.android.analytics.systems.base

import androidx.annotation.CallSuper
import ru.melrivel.android.analyticslite.exceptions.EmptyDefaultParamsException
import ru.melrivel.android.analytics.logger.Logger
import ru.melrivel.android.analytics.logger.LoggerImpl

abstract class BaseAnalytic(
    override val eventCodes: Map<String, String>,
    protected val contract: Map<String, List<String>>,
    protected val logger: Logger = LoggerImpl(),
    private val shouldCheckEmptyParams: Boolean = true
) : Analytic {

    protected val defaultParams = mutableMapOf<String, Any>()

    protected open fun getFinallyParams(
        eventName: String,
        params: Map<String, Any>
    ): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        // Defaults are copied under the same lock that setDefaultParams uses, and caller params
        // put after them win on equal keys.
        synchronized(this) { map.putAll(defaultParams) }
        map.putAll(params)
        return processMap(eventName, map)
    }

    /**
     * Подготовка мапы из плоской руками
     */
    @CallSuper
    protected open fun processMap(
        eventName: String,
        params: MutableMap<String, Any>
    ): Map<String, Any> {
        val itemsMap = mutableMapOf<String, Any>()

        if (params.containsKey("vacancy_id")) {
            val vacancyId = params["vacancy_id"] ?: 0
            // An Int vacancy_id of zero or below is dropped, while values of other types are kept.
            if (vacancyId is Int && vacancyId <= 0) {
                params.remove("vacancy_id")
            }
        }

        // These two keys overwrite any caller value of the same name.
        params["event_id"] = eventName
        // A positive fixed timestamp would replace the current time; 0 means the current time is used
        params["date_time"] =
            (if (0L.takeIf { it > 0 } != null) 0L else System.currentTimeMillis()) / 1000

        params.forEach { (paramName, paramValue) ->
            val paths = contract[paramName] ?: listOf()
            // Each parameter is wrapped in the nested maps named by its contract path and merged
            // into the result; a parameter with no path stays at the top level.
            val newMap = processMap(paths.size - 1, paramValue, paths, mutableMapOf(paramName to paramValue))
            mergeMap(itemsMap, newMap)
        }

        return itemsMap
    }

    @Synchronized
    override fun removeDefaultParams(keys: MutableList<String>) {
        keys.forEach { defaultParams.remove(it) }
    }

    @CallSuper
    override fun sendEvent(eventName: String, params: Map<String, Any>) {
        if (shouldCheckEmptyParams && defaultParams.isEmpty()) {
            throw EmptyDefaultParamsException(
                eventName
            )
        }

        logger.log("Analytic ${javaClass.simpleName}")
        logger.log("Send event $eventName")
        logger.log("With params $params")
        logger.log("-----------------------------")
    }

    override fun setDebugLog(enabled: Boolean) {
        logger.isEnabledLogging = enabled
    }

    @Synchronized
    override fun setDefaultParams(params: Map<String, Any>) {
        defaultParams.putAll(params)
    }
}
