/*
 * Lowercase string constants, one per registration method, for analytics events.
 */
package ru.melrivel.app2.shared.analytics.events

object RegistrationMethod {

    const val EMAIL = "email"
    const val PHONE = "phone"
    const val SOCAIL = "social"
}
