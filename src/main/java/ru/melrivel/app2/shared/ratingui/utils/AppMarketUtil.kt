/*
 * Decides which app store to treat as the app's source. findInstallerMarketCheckInstalledOrDefault
 * maps the installer package to an InstallerMarket, then checks through isMarketInstalled that the
 * store is present. isAppInstalled counts any exception from getPackageInfo as not installed.
 */
package ru.melrivel.app2.shared.ratingui.utils

import android.content.Context

object AppMarketUtil {

    private const val GOOGLE_PLAY_ID = "com.android.vending"
    private const val APP_GALLERY_ID = "com.huawei.appmarket"

    fun isMarketInstalled(context: Context, market: InstallerMarket) = when (market) {
        InstallerMarket.GOOGLE_PLAY -> context.isAppInstalled(GOOGLE_PLAY_ID)
        InstallerMarket.APP_GALLERY -> context.isAppInstalled(APP_GALLERY_ID)
    }

    /**
     * The market that installed the app when it is one of [InstallerMarket] and still installed,
     * otherwise Google Play.
     */
    fun findInstallerMarketCheckInstalledOrDefault(context: Context): InstallerMarket {
        // Any exception here gives null, and null falls through to GOOGLE_PLAY.
        val installer = runCatching { context.packageManager.getInstallerPackageName(context.packageName) }.getOrNull()
        val market = when (installer) {
            APP_GALLERY_ID -> InstallerMarket.APP_GALLERY
            else -> InstallerMarket.GOOGLE_PLAY
        }
        // If the installer was APP_GALLERY_ID but that store is gone, the check fails and
        // GOOGLE_PLAY is returned without being checked.
        return if (isMarketInstalled(context, market)) market else InstallerMarket.GOOGLE_PLAY
    }

    private fun Context.isAppInstalled(packageName: String) = runCatching {
        packageManager.getPackageInfo(packageName, 0)
    }.isSuccess

    enum class InstallerMarket {
        GOOGLE_PLAY, APP_GALLERY
    }
}
