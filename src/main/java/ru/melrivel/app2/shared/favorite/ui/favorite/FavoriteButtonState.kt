/*
 * Immutable pair of flags, favorite and progress, describing one button's display state.
 */
package ru.melrivel.app2.shared.favorite.ui.favorite

data class FavoriteButtonState(
    val favorite: Boolean,
    val progress: Boolean
)
