package ru.melrivel.app2.components.utils.customtabs

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the URL in whatever app handles it (usually a browser) when no Custom Tabs provider exists.
 */
class BrowserFallback : CustomTabFallback {

    override fun openUrl(context: Context, uri: Uri) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
