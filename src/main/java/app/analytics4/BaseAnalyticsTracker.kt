/*
 * Builds and logs analytics events. Defaults stored through setUserProperties are combined with
 * each event's own parameters, stamped with the event name and time, and then regrouped into
 * nested maps along key paths taken from the contract. logEvent fails fast when defaults are
 * required but none are stored; otherwise it logs the tracker class, the event name and the built
 * parameters as warnings. Writes to the defaults and the copy in buildParams lock on this.
 */
package app.analytics4

import app.analytics4.AnalyticsLogger
import ru.melrivel.android.analyticslite.exceptions.EmptyDefaultParamsException

/**
 * Базовый трекер. Накапливает параметры по умолчанию и раскладывает параметры события
 * по вложенным ключам из контракта.
 */
abstract class BaseAnalyticsTracker(
    private val contract: Map<String, List<String>>,
    private val requireDefaults: Boolean = true
) : EventTracker {

    protected val logger = AnalyticsLogger()

    private val defaultParams: MutableMap<String, Any> = mutableMapOf()

    /**
     * Removes each listed key from the defaults, and keys that are not present are ignored.
     */
    final override fun addTags(tagKeys: List<String>) {
        synchronized(this) {
            tagKeys.forEach(defaultParams::remove)
        }
    }

    override fun flush() {
    }

    override fun logEvent(eventName: String, mandatoryParams: LinkedHashMap<String, Any>) {
        if (requireDefaults && defaultParams.isEmpty()) {
            throw EmptyDefaultParamsException("Default data is empty for $eventName")
        }
        val loggerTag = "Analytics ${this::class.java.simpleName}"
        logger.w(loggerTag)
        logger.w("Send event $eventName")
        logger.w("With params ${buildParams(eventName, mandatoryParams)}")
    }

    final override fun setUserProperties(params: Map<String, Any>) {
        synchronized(this) {
            defaultParams.putAll(params)
        }
    }

    fun buildParams(
        eventName: String,
        mandatoryParams: LinkedHashMap<String, Any>
    ): Map<String, Any> {
        val fullParams = LinkedHashMap<String, Any>()
        synchronized(this) {
            fullParams.putAll(defaultParams)
        }
        // Event parameters go in after the defaults, so on a shared key the event's value wins.
        fullParams.putAll(mandatoryParams)
        return enrichParams(eventName, fullParams)
    }

    open fun enrichParams(
        eventName: String,
        fullParams: LinkedHashMap<String, Any>
    ): LinkedHashMap<String, Any> {
        val result = LinkedHashMap<String, Any>()
        if (fullParams.containsKey("vacancy_id")) {
            val vacancyId = fullParams["vacancy_id"] ?: 0
            // A non-positive Int vacancy_id is dropped, while a value of any other type, such as a
            // Long, is kept.
            if (vacancyId is Int && vacancyId <= 0) {
                fullParams.remove("vacancy_id")
            }
        }

        fullParams["event_id"] = eventName
        // This is seconds since the epoch, and the same value is written under all three time
        // keys.
        val timeMillis = System.currentTimeMillis() / 1000
        fullParams["date_time"] = timeMillis
        fullParams["event_date"] = timeMillis
        fullParams["event_timestamp"] = timeMillis

        for ((key, value) in fullParams) {
            // A key missing from the contract gets an empty path and stays at the top level; with
            // the path [a, b], the key k with value v becomes {a={b={k=v}}}.
            val path = contract[key] ?: emptyList()
            mergeInto(result, buildNestedMap(path.size - 1, value, path, linkedMapOf(key to value)))
        }
        return result
    }
}
