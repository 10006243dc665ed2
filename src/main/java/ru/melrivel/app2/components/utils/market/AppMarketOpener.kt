package ru.melrivel.app2.components.utils.market

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.MainThread

internal class AppMarketOpener(
    private val context: Context
) {
    @MainThread
    fun openAppMarket() {
        // App Gallery is chosen only when it is both the installer and able to handle its deep
        // link. Otherwise Google Play is used.
        val appInstaller =
            AppMarketUtil.InstallerMarket.APP_GALLERY
                .takeIf {
                    AppMarketUtil
                        .getInstallerMarket(context) ==
                        //находим приложение-маркет с которого было скачано приложение
                        AppMarketUtil.InstallerMarket.APP_GALLERY
                //если находим, то пытаемся понять можем ли с помощью него открыть
                //наше приложение по диплингу
                && AppMarketUtil.isAppMarketAvailable(
                    context,
                    AppMarketUtil.InstallerMarket.APP_GALLERY
                )
            }
                ?: AppMarketUtil.InstallerMarket.GOOGLE_PLAY
        //если определили что можно открыть с помощью маркета от которого скачали
        //то используем его
        val isAvailable = AppMarketUtil.isAppMarketAvailable(context.applicationContext, appInstaller)
        // Failures to start the market activity are caught here, so the web fallback below can run
        // instead of crashing.
        val openSuccess = if (isAvailable)
            runCatching {
                when (appInstaller) {
                    AppMarketUtil.InstallerMarket.GOOGLE_PLAY -> openStoreUrl("market://details?id=")
                    AppMarketUtil.InstallerMarket.APP_GALLERY -> openStoreUrl("appmarket://details?id=")
                }
            }.isSuccess
        else
            false
        //иначе- пытаемся открыть стандартным плеем
        if (!openSuccess) {
            // This last attempt is not wrapped in runCatching. If no browser can open the link,
            // the exception reaches the caller.
            openStoreUrl("https://play.google.com/store/apps/details?id=")
        }
    }

    private fun openStoreUrl(
        url: String
    ) {
        val startInstallerStore = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url + context.applicationContext.packageName)
        )
        // This flag is needed because the context may not be an Activity.
        startInstallerStore.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        )
        context.startActivity(startInstallerStore)
    }
}
