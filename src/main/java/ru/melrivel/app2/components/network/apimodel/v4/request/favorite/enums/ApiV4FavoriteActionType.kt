/*
 * Maps each favourites action to its wire string, "add" or "remove".
 */
package ru.melrivel.app2.components.network.apimodel.v4.request.favorite.enums

enum class ApiV4FavoriteActionType(val actionType: String) {
    ADD_TO_FAVORITE("add"),
    REMOVE_FROM_FAVORITE("remove")
}
