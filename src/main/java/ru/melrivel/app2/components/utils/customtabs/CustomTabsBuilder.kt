/*
 * Builds a Custom Tabs intent with a toolbar color and a visible page title. It launches URLs
 * through that intent when CustomTabsHelper names a package to use; otherwise the URL goes to a
 * CustomTabFallback.
 */
package ru.melrivel.app2.components.utils.customtabs

import android.content.Context
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

class CustomTabsBuilder {
    companion object {
        fun createDefaultIntent(@ColorInt colorToolbar: Int): CustomTabsIntent {
            val builder = CustomTabsIntent.Builder()
            builder.setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(colorToolbar)
                    .build()
            )
            builder.setShowTitle(true)
            return builder.build()
        }
    }
}

/**
 * Setting the chosen package on the intent before launching makes the tab open in that app; the
 * fallback receives the already parsed Uri.
 */
fun CustomTabsIntent.launchUrl(context: Context, url: String, fallback: CustomTabFallback = BrowserFallback()) {
    val packageName = CustomTabsHelper.getPackageNameToUse(context)

    val uri = Uri.parse(url)
    if (packageName == null) {
        fallback.openUrl(context, uri)
    } else {
        intent.setPackage(packageName)
        launchUrl(context, uri)
    }
}
