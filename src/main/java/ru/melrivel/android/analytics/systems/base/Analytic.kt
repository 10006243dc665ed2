package ru.melrivel.android.analytics.systems.base

/**
 * Shared contract for analytics systems; default params set here are merged into every event sent.
 */
interface Analytic {

    val eventCodes: Map<String, String>

    /**
     * Удаление обязательных параметров из аналитики
     *
     * Вставляются в каждое событие
     *
     * @param keys Ключи которые будут удалены
     */
    fun removeDefaultParams(keys: MutableList<String>)

    /**
     * Отправка события
     *
     * @param eventName Имя события
     * @param params Параметры
     */
    fun sendEvent(eventName: String, params: Map<String, Any>)

    /**
     * Включение логгирования для отладки
     *
     * @param enabled Логировать ли
     */
    fun setDebugLog(enabled: Boolean)

    /**
     * Установка обязательных параметров в аналитику
     *
     * Вставляются в каждое событие
     *
     * @param params Параметры
     */
    fun setDefaultParams(params: Map<String, Any>)
}
