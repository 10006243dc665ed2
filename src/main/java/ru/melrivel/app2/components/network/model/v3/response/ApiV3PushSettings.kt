/*
 * Holds three required push flags: messages, updates and views.
 */
package ru.melrivel.app2.components.network.model.v3.response

data class ApiV3PushSettings(
    val messages: Boolean,
    val updates: Boolean,
    val views: Boolean
)
