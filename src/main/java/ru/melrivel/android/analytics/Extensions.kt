/*
 * Converts a map to a Bundle and reads a non-blank API key from the app's manifest meta-data.
 */
package ru.melrivel.android.analytics

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

internal fun Map<String, *>.toBundle() = Bundle().apply {
    // Every value is stored as its string form, so null becomes "null".
    this@toBundle.forEach { (k, v) ->
        putString(k, "$v")
    }
}

internal fun Context.getMetaDataApiKey(key: String): String? {
    val info = packageManager.getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
    return info.metaData.getString(key)
        .takeIf { !it.isNullOrBlank() }
}
