package ru.melrivel.android.analytics.updater

/**
 * Setters and removers of default analytics parameters, either for every analytic key or for one
 * key given by analyticKey.
 */
interface UpdaterDefaultParams {

    /**
     * Обновлениe/добавление параметров для логов аналитики
     * @param params(параметры, которые нужно обновить/добавить)
     */
    fun setDefaultParamsAll(params: Map<String, Any>)

    /**
     * Добавление или изменение примера параметра для логов
     * аналитики
     * @param params(парметр на который нужно повлиять,Map(параметры, которые нужно обновить/добавить))
     */
    fun setDefaultParamsOne(analyticKey: String, params: Map<String, Any> = mutableMapOf())

    /**
     * Удалить параметры
     * @param keys(параметры,который будут удалены)
     */
    fun removeDefaultParams(keys: List<String>)

    /**
     * Удалить параметры
     * @param keys(параметры,который будут удалены)
     * @param  analyticKey(параметр на который нужно повлиять)
     */
    fun removeDefaultParamsOne(
        analyticKey: String,
        keys: List<String>
    )
}
