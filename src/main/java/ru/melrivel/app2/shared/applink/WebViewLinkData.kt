package ru.melrivel.app2.shared.applink

/**
 * Данные для deeplink "открыть страницу в веб-вью"
 *
 * @property url - ссылка
 */
data class WebViewLinkData(
    val url: String
) : DeepLinkData()
