package ru.melrivel.android.analytics.updater

import app.analytics3.AnalyticsSender2

/**
 * Forwards every call unchanged to AnalyticsSender2, so merge, overwrite and missing-key behaviour
 * are whatever the manager does.
 */
internal class UpdaterDefaultParamsImpl(private val analyticManager: AnalyticsSender2) :
    UpdaterDefaultParams {

    override fun removeDefaultParams(keys: List<String>) {
        analyticManager.removeDefaultParams(keys)
    }

    override fun removeDefaultParamsOne(analyticKey: String, keys: List<String>) {
        analyticManager.removeDefaultParamsOne(analyticKey, keys)
    }

    override fun setDefaultParamsAll(params: Map<String, Any>) {
        analyticManager.setDefaultParamsAll(params)
    }

    /**
     * No default is repeated here; a caller through the interface type gets an empty map when
     * params is omitted.
     */
    override fun setDefaultParamsOne(analyticKey: String, params: Map<String, Any>) {
        analyticManager.setDefaultParamsOne(analyticKey, params)
    }
}
