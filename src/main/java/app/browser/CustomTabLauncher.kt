package app.browser

import H.a_2
import android.app.Activity
import android.os.Bundle
import app.resources.ResourceProvider
import z7.CustomTabOpener

internal class CustomTabLauncher(
    private val activity: Activity,
    private val colorResolver: ResourceProvider
) {
    fun openUrl(colorId: Int, url: String) {
        val correctUrl: String = if (!url.startsWith("http")) {
            "https://$url"
        } else {
            url
        }
        val color = colorResolver.getColor(colorId, null)
        val customTabsIntent = a_2.b_2()

        val extras = Bundle()
        // Forces full alpha on the toolbar color, so a transparent resource color still gives an
        // opaque bar.
        extras.putInt(
            "android.support.customtabs.extra.TOOLBAR_COLOR",
            0xFF000000.toInt() or color
        )
        customTabsIntent.c = extras
        // A title visibility of 1 shows the page title in the toolbar.
        customTabsIntent.a.putExtra(
            "android.support.customtabs.extra.TITLE_VISIBILITY",
            1
        )

        CustomTabOpener.open(
            customTabsIntent.a(),
            activity,
            correctUrl
        )
    }
}
