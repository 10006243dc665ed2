/*
 * Opens the store page for the running app by appending the application package name to a link
 * prefix and launching a view intent. openMarket uses the market app's own scheme when
 * AppMarketUtil reports that market installed. It falls back to the Play web page when that market
 * is not installed or when launching throws. The deprecated no-argument form first asks
 * AppMarketUtil which market to use.
 */
package ru.melrivel.app2.shared.ratingui.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

class OpenMarketUtils(private val context: Context) {

    private fun openMarketLink(link: String?) {
        val uri = Uri.parse(link + context.applicationContext.packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            // NEW_TASK lets startActivity work when the context is not an activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    @Deprecated(message = "Билды разделены по магазинам")
    fun openMarket() {
        openMarket(AppMarketUtil.findInstallerMarketCheckInstalledOrDefault(context))
    }

    fun openMarket(installerMarket: AppMarketUtil.InstallerMarket) {
        val isMarketInstalled = AppMarketUtil.isMarketInstalled(context.applicationContext, installerMarket)
        if (isMarketInstalled) {
            try {
                // An installed market other than these two opens nothing.
                when (installerMarket) {
                    AppMarketUtil.InstallerMarket.GOOGLE_PLAY -> {
                        openMarketLink("market://details?id=")
                    }
                    AppMarketUtil.InstallerMarket.APP_GALLERY -> {
                        showAppGalleryMarket()
                    }
                    else -> { }
                }
            } catch (e: Throwable) {
                // Fall back to the web store page if the market app could not be opened
                openMarketLink("https://play.google.com/store/apps/details?id=")
            }
        } else {
            openMarketLink("https://play.google.com/store/apps/details?id=")
        }
    }

    fun showAppGalleryMarket() {
        openMarketLink("appmarket://details?id=")
    }

    companion object
}
