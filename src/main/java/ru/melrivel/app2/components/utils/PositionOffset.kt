/*
 * Holds an adapter position and the pixel offset of that item's view.
 */
package ru.melrivel.app2.components.utils

data class PositionOffset(val position: Int, val offset: Int)
