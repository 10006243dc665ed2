/*
 * A no-op callback that takes a position and a checked flag and ignores both.
 */
package ru.melrivel.app2.components.ui.lists.items

private object NewChipsItemCallback : (Int, Boolean) -> Unit {
    override fun invoke(position: Int, isChecked: Boolean) {}
}
