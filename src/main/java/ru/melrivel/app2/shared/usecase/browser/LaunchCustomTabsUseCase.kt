/*
 * Launches a URL in a Custom Tab tinted with a color resource. The color is resolved through
 * ResourcesManager, a default intent is built from it, and the URL is opened with the held
 * Context.
 */
package ru.melrivel.app2.shared.usecase.browser

import android.content.Context
import androidx.annotation.ColorRes
import ru.melrivel.app2.components.managers.resource.ResourcesManager
import ru.melrivel.app2.components.utils.customtabs.CustomTabsBuilder
import ru.melrivel.app2.components.utils.customtabs.launchUrl

/**
 * Проигрывает ссылку в CustomTabs с нужным цветом
 */
class LaunchCustomTabsUseCase(
    private val context: Context,
    private val resourcesManager: ResourcesManager

) {

    operator fun invoke(url: String, @ColorRes colorRes: Int) {
        CustomTabsBuilder.createDefaultIntent(resourcesManager.getColor(colorRes)).launchUrl(
            context = context,
            // ссылка без "http" получает префикс https://
            url = if (url.contains("http")) url else HTTP_EXTRA + url
        )
    }

    companion object {
        private const val HTTP_EXTRA = "https://"
    }
}
