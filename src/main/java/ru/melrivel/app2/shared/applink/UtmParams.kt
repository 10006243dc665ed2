package ru.melrivel.app2.shared.applink

import android.net.Uri
import ru.melrivel.android.analytics.updater.UpdaterDefaultParams

private val UTM_PARAMS = listOf("utm_source", "utm_medium", "utm_campaign", "utm_content")

/**
 * The UTM parameters of the link the app was opened by become default parameters of every
 * analytics event; a link without them changes nothing.
 */
fun UpdaterDefaultParams.update(link: Uri) {
    val utmParams = UTM_PARAMS.mapNotNull { key -> link.getQueryParameter(key)?.let { key to it } }.toMap()
    if (utmParams.isNotEmpty()) {
        setDefaultParamsAll(utmParams)
    }
}
