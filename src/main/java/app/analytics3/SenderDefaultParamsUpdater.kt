package app.analytics3

import ru.melrivel.android.analytics.updater.UpdaterDefaultParams

/**
 * The default params of the sender's trackers, which every event a tracker sends carries:
 * setUserProperties adds them, addTags removes them by key. "One" addresses the tracker under its
 * analytic key (AnalyticKeys); a key with no tracker in the sender changes nothing.
 */
class SenderDefaultParamsUpdater(private val sender: AnalyticsSender2) : UpdaterDefaultParams {

    override fun setDefaultParamsAll(params: Map<String, Any>) {
        sender.analyticsByKey.values.forEach { it.setUserProperties(params) }
    }

    override fun setDefaultParamsOne(analyticKey: String, params: Map<String, Any>) {
        sender.analyticsByKey[analyticKey]?.setUserProperties(params)
    }

    override fun removeDefaultParams(keys: List<String>) {
        sender.analyticsByKey.values.forEach { it.addTags(keys) }
    }

    override fun removeDefaultParamsOne(analyticKey: String, keys: List<String>) {
        sender.analyticsByKey[analyticKey]?.addTags(keys)
    }
}
