/*
 * Opens a URL string in an external browser through BrowserFallback, using the Context given at
 * construction.
 */
package ru.melrivel.app2.shared.usecase.browser

import android.content.Context
import android.net.Uri
import ru.melrivel.app2.components.utils.customtabs.BrowserFallback

/**
 * Используется для общего открытия внешнего бразуера
 */
class LaunchBrowserUseCase(
    private val context: Context
) {
    operator fun invoke(url: String) {
        // Uri.parse does not validate the string, so a malformed URL still reaches
        // BrowserFallback.
        BrowserFallback().openUrl(context, Uri.parse(url))
    }
}
