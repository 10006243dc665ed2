/*
 * Reports whether the app has never been updated since install, by comparing the package's install
 * and update timestamps.
 */
package ru.melrivel.app2.components.utils

import android.content.Context

class InstallUtil (
    private val context: Context,
) {
    fun isFirstInstall(): Boolean {
        val packageManager = context.packageManager
        return try {
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            val firstInstallTime: Long = packageInfo.firstInstallTime
            val lastUpdateTime: Long = packageInfo.lastUpdateTime
            // The two times are equal only while no update has been installed over the first one.
            firstInstallTime == lastUpdateTime
        } catch (e: Throwable) {
            // Any failure to read the package info counts as a first install.
            true
        }
    }
}
