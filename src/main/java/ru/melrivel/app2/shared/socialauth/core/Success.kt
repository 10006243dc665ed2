/*
 * Successful login outcome, holding the payload decoded from the result intent.
 */
package ru.melrivel.app2.shared.socialauth.core

data class Success<out T>(val data: T) : SocialAuthResult<T>()
