/*
 * Pairs a vacancy id with a favorite action type as one immutable value.
 */
package ru.melrivel.app2.components.network.models.favorite

import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.enums.ApiV4FavoriteActionType

data class VacancyFavoriteActionUpdate(
    val vacancyId: Int,
    val actionType: ApiV4FavoriteActionType
)
