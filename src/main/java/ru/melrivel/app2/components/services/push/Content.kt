/*
 * Holds nullable title, message, type and id strings together.
 */
package ru.melrivel.app2.components.services.push

data class Content(
    val title: String?,
    val msg: String?,
    val type: String?,
    val id: String?
)
