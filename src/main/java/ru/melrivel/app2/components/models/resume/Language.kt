/*
 * Sealed base for languages, each carrying an id and a name.
 */
package ru.melrivel.app2.components.models.resume

sealed class Language(
    open val id: Int,
    open val name: String
)
