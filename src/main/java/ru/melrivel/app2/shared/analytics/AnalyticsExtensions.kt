/*
 * Manages the session campaign keys in the default params of the APPSFLYER and YANDEX_METRICA
 * senders.
 */
package ru.melrivel.app2.shared.analytics

import ru.melrivel.android.analytics.updater.UpdaterDefaultParams

fun UpdaterDefaultParams.removeSessionAnalyticParams() {
    val paramKeys = listOf(
        "af_channel",
        "af_c_id",
        "af_media_type",
    )
    // Both calls share one runCatching, so if the first one throws, the second is skipped and
    // nothing is rethrown.
    runCatching {
        removeDefaultParamsOne("APPSFLYER", paramKeys)
        removeDefaultParamsOne("YANDEX_METRICA", paramKeys)
    }
}

fun UpdaterDefaultParams.setSessionAnalyticsParams(
    campaignId: String? = null,
    mediaType: String? = null,
    channel: String? = null
) {
    // Clearing first means a null argument leaves its key unset; for example, campaignId "c1"
    // alone gives {af_c_id=c1}.
    removeSessionAnalyticParams()

    val paramsMap = buildMap {
        campaignId?.let { put("af_c_id", it) }
        mediaType?.let { put("af_media_type", it) }
        channel?.let { put("af_channel", it) }
    }

    if (paramsMap.isNotEmpty()) {
        runCatching {
            setDefaultParamsOne("APPSFLYER", paramsMap)
            setDefaultParamsOne("YANDEX_METRICA", paramsMap)
        }
    }
}
