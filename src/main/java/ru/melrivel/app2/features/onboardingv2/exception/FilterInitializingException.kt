/*
 * Carries a message for a failed filter setup, with an optional underlying cause.
 */
package ru.melrivel.app2.features.onboardingv2.exception

class FilterInitializingException(message: String, e: Throwable? = null) : Exception(message, e)
