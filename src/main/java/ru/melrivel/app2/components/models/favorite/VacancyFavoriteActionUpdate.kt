/*
 * Holds a vacancy id together with a favorite action type in one immutable value.
 */
package ru.melrivel.app2.components.models.favorite

import ru.melrivel.app2.components.network.model.v4.request.favorite.enums.ApiV4FavoriteActionType

data class VacancyFavoriteActionUpdate(
    val vacancyId: Int,
    val actionType: ApiV4FavoriteActionType
)
