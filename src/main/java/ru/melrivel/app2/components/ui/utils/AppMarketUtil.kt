/*
 * Finds which app store installed this app, so the code can choose which store to open.
 */
package ru.melrivel.app2.components.ui.utils

import android.content.Context

object AppMarketUtil {

    private const val PACKAGE_NAME_GOOGLE_PLAY = "com.android.vending"
    private const val PACKAGE_NAME_APP_GALLERY = "com.huawei.appmarket"

    enum class InstallerMarket {
        GOOGLE_PLAY, APP_GALLERY
    }

    /**
     * Returns APP_GALLERY only when that store installed the app and is still on the device. An
     * unknown installer, a null installer, or a removed AppGallery all give GOOGLE_PLAY.
     */
    fun findInstallerMarketCheckInstalledOrDefault(context: Context): InstallerMarket {
        return findInstallerMarket(context).takeIf {
            it == InstallerMarket.APP_GALLERY && isMarketInstalled(context, it)
        } ?: InstallerMarket.GOOGLE_PLAY
    }

    /**
     * Returns null when the installer package is neither known store, for example when the app was
     * installed by hand and the installer is null.
     */
    fun findInstallerMarket(context: Context): InstallerMarket? {
        return when (context.packageManager.getInstallerPackageName(context.packageName)) {
            PACKAGE_NAME_GOOGLE_PLAY -> InstallerMarket.GOOGLE_PLAY
            PACKAGE_NAME_APP_GALLERY -> InstallerMarket.APP_GALLERY
            else -> null
        }
    }

    fun isMarketInstalled(context: Context, installerMarket: InstallerMarket): Boolean {
        return when (installerMarket) {
            InstallerMarket.GOOGLE_PLAY ->
                isApplicationInstalled(context, PACKAGE_NAME_GOOGLE_PLAY)
            InstallerMarket.APP_GALLERY ->
                isApplicationInstalled(context, PACKAGE_NAME_APP_GALLERY)
        }
    }

    private fun isApplicationInstalled(context: Context, packageName: String): Boolean {
        // The lookup throws when the package is missing, so any failure counts as not installed.
        return runCatching { context.packageManager.getPackageInfo(packageName, 0) }.isSuccess
    }
}
