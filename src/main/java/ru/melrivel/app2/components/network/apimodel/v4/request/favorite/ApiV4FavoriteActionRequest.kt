/*
 * Gson request body naming a favourites action and the vacancy ids it applies to.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request.favorite

import com.google.gson.annotations.SerializedName

data class ApiV4FavoriteActionRequest(
    @SerializedName("action") var action: String? = null,
    @SerializedName("vacancy_ids") var vacancyIds: List<Int>? = null
)
