/*
 * Gson model of one vacancy's outcome in a favorites action reply: its id, a success flag and an
 * optional list of errors.
 */
package ru.melrivel.app2.components.network.model.v4.response.favorite

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.model.v4.response.error.ApiV4Error

class ApiV4FavoriteActionVacancy(
    @SerializedName("id") val id: Int,
    @SerializedName("is_succeed") val isSucceed: Boolean,
    @SerializedName("errors") val errors: List<ApiV4Error>? = null
)
