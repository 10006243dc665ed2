/*
 * A named text phrase; both its name and its content may be null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.phrases

data class ApiV4Phrase(
    val name: String?,
    val content: String?
)
