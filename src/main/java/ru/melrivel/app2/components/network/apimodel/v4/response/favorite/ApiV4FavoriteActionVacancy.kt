/*
 * Gson model of one vacancy's outcome within a favorite action response: its id, a success flag
 * and optional error details.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response.favorite

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4Error

data class ApiV4FavoriteActionVacancy(

    @SerializedName("id")
    val id: Int,
    @SerializedName("is_succeed")
    val isSucceed: Boolean,
    @SerializedName("errors")
    val errors: List<ApiV4Error>? = null

)
