package ru.melrivel.app2.components.models.exceptions

/**
 * Исключение, сигнализирующее об ошибке при проверке капчи.
 */
class CaptchaVerifyException : RuntimeException()
