/*
 * Holds three optional boolean settings, each null by default; it is a plain class, so instances
 * compare by reference.
 */
package ru.melrivel.app2.components.models

class DataNotificationsSettings(
    val isEmailMessages: Boolean? = null,
    val isEmailNews: Boolean? = null,
    val isAutoLogin: Boolean? = null
)
