package ru.melrivel.app2.captcha

/**
 * Обработка ситуации когда ReCaptcha с помощью webview и внутренним js завершилась с ошибкой [WebViewCaptchaActivity].
 */
class WebViewCaptchaException(message: String) : Exception(message)
