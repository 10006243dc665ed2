package ru.melrivel.app2.components.models

/**
 * The part of a vacancy that can change while it is shown in a list: its id, whether it is in the
 * favourites and whether the user has seen it.
 */
open class UpdatableDataVacancy(
    open var id: Int,
    open var isFavorite: Boolean,
    open var isWasShowed: Boolean
)
