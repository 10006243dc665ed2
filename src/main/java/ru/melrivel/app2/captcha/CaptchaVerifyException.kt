/*
 * Unchecked exception, carrying only a message, for failed captcha verification.
 */
package ru.melrivel.app2.captcha

class CaptchaVerifyException(message: String?) : RuntimeException(message)
