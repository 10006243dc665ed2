package ru.melrivel.app2.shared.socialauth.core

/**
 * The login was cancelled (or ended without a result).
 */
class Cancel<T> : SocialAuthResult<T>()
