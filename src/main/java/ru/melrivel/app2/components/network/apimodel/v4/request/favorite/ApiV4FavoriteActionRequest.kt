package ru.melrivel.app2.components.network.apimodel.v4.request.favorite

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to null, so an empty instance can be built and filled later; actionType
 * values of ApiV4FavoriteActionType fit action.
 */
data class ApiV4FavoriteActionRequest(
    @b_2("action") var action: String? = null,
    @b_2("vacancy_ids") var vacancyIds: List<Int>? = null
)
