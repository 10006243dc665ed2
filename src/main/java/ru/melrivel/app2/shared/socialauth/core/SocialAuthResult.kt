/*
 * Closed set of login outcomes that the contract's parseResult produces.
 */
package ru.melrivel.app2.shared.socialauth.core

sealed class SocialAuthResult<out T>
