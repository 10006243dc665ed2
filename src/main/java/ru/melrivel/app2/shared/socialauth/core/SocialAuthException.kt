package ru.melrivel.app2.shared.socialauth.core

/**
 * A social sign-in that failed: the SDK's error text, or the exception that ended the flow.
 */
class SocialAuthException : Exception {

    constructor(message: String?) : super(message)

    constructor(cause: Throwable) : super(cause)
}
