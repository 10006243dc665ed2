/*
 * Failed login outcome, carrying the throwable that caused the failure.
 */
package ru.melrivel.app2.shared.socialauth.core

data class Error<out T>(val reason: Throwable) : SocialAuthResult<T>()
