package ru.melrivel.app2.shared.ratingui.utils

import android.content.Context

internal object AppMarketUtil {

    private const val GOOGLE_PLAY_ID = "com.android.vending"
    private const val APP_GALLERY_ID = "com.huawei.appmarket"

    /**
     * Each market maps to one installer package name; a new InstallerMarket constant must get a
     * branch here for the when to compile.
     */
    fun isMarketInstalled(context: Context, market: InstallerMarket) = when (market) {
        InstallerMarket.GOOGLE_PLAY -> context.isAppInstalled(GOOGLE_PLAY_ID)
        InstallerMarket.APP_GALLERY -> context.isAppInstalled(APP_GALLERY_ID)
    }

    /**
     * getPackageInfo throws when the package is absent, so any failure counts as not installed.
     */
    private fun Context.isAppInstalled(packageName: String) = runCatching {
        packageManager.getPackageInfo(packageName, 0)
    }.isSuccess

    enum class InstallerMarket {
        GOOGLE_PLAY, APP_GALLERY
    }
}
