/*
 * Gives a package's version code as a Long on every API level.
 */
@file:JvmName("PackageInfoCompat")

package ru.ok.tracer.base.compat

import android.content.pm.PackageInfo
import android.os.Build

@Suppress("DEPRECATION")
val PackageInfo.longVersionCodeCompat: Long
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        longVersionCode
    } else {
        // Before API 28 only the int code exists, so it is widened to Long.
        versionCode.toLong()
    }
