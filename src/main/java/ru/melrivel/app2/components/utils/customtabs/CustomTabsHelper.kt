package ru.melrivel.app2.components.utils.customtabs

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsService

/**
 * Picks the app that should open a Custom Tab.
 */
object CustomTabsHelper {

    /**
     * The default browser when it supports Custom Tabs, else the first installed browser that does;
     * null when none does.
     */
    fun getPackageNameToUse(context: Context): String? {
        val pm = context.packageManager
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        val defaultHandler = pm.resolveActivity(activityIntent, 0)?.activityInfo?.packageName
        val supporting = pm.queryIntentActivities(activityIntent, 0)
            .map { it.activityInfo.packageName }
            .filter { packageName ->
                val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(packageName)
                pm.resolveService(serviceIntent, 0) != null
            }
        return when {
            supporting.isEmpty() -> null
            defaultHandler in supporting -> defaultHandler
            else -> supporting.first()
        }
    }
}
