package ru.melrivel.app2.components.utils.market

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Which store installed the app, and whether a store can open the app's page by its deep link.
 */
internal object AppMarketUtil {

    private const val PACKAGE_NAME_GOOGLE_PLAY = "com.android.vending"
    private const val PACKAGE_NAME_APP_GALLERY = "com.huawei.appmarket"

    enum class InstallerMarket {
        GOOGLE_PLAY, APP_GALLERY
    }

    /**
     * Null when neither store installed the app (for example a sideloaded install).
     */
    fun getInstallerMarket(context: Context): InstallerMarket? {
        return when (context.packageManager.getInstallerPackageName(context.packageName)) {
            PACKAGE_NAME_GOOGLE_PLAY -> InstallerMarket.GOOGLE_PLAY
            PACKAGE_NAME_APP_GALLERY -> InstallerMarket.APP_GALLERY
            else -> null
        }
    }

    /**
     * True when the store app is there and handles the deep link to this app's page.
     */
    fun isAppMarketAvailable(context: Context, market: InstallerMarket): Boolean {
        val (link, storePackage) = when (market) {
            InstallerMarket.GOOGLE_PLAY -> "market://details?id=" to PACKAGE_NAME_GOOGLE_PLAY
            InstallerMarket.APP_GALLERY -> "appmarket://details?id=" to PACKAGE_NAME_APP_GALLERY
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link + context.packageName)).setPackage(storePackage)
        return intent.resolveActivity(context.packageManager) != null
    }
}
