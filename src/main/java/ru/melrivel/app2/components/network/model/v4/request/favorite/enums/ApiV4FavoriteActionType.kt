/*
 * Enum whose constants each carry the wire string for a favorite action.
 */
package ru.melrivel.app2.components.network.model.v4.request.favorite.enums

enum class ApiV4FavoriteActionType(val actionType: String) {
    ADD_TO_FAVORITE("add"),
    REMOVE_FROM_FAVORITE("remove")
}
