/*
 * Sealed list change event carrying a numeric id; only removal exists.
 */
package ru.melrivel.app2.shared.snippet.presentation.list

sealed class ModificationEvent(
    val id: Int
) {

    class Remove(id: Int) : ModificationEvent(id)
}
