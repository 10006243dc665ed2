package app.browser

import android.app.Activity
import app.resources.ResourceProvider
import ru.melrivel.app2.components.utils.customtabs.CustomTabsBuilder
import ru.melrivel.app2.components.utils.customtabs.launchUrl

class CustomTabLauncher(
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
        // Forces full alpha on the toolbar color, so a transparent resource color still gives an
        // opaque bar; the tab shows the page title in the toolbar.
        CustomTabsBuilder.createDefaultIntent(0xFF000000.toInt() or color)
            .launchUrl(activity, correctUrl)
    }
}
