/*
 * Extension helpers over the two favorite action types: one flips an action to its opposite, the
 * other maps it to a boolean.
 */
package ru.melrivel.app2.components.network.extension

import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.enums.ApiV4FavoriteActionType

/**
 * These when expressions must be exhaustive, so adding an enum constant fails compilation here
 * until it is handled.
 */
internal fun ApiV4FavoriteActionType.change() = when (this) {
    ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE -> ApiV4FavoriteActionType.ADD_TO_FAVORITE
    ApiV4FavoriteActionType.ADD_TO_FAVORITE -> ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE
}

/**
 * After change() the result inverts: ADD_TO_FAVORITE gives true, but its flip gives false.
 */
internal fun ApiV4FavoriteActionType.isFavoriteAction() = when (this) {
    ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE -> false
    ApiV4FavoriteActionType.ADD_TO_FAVORITE -> true
}
