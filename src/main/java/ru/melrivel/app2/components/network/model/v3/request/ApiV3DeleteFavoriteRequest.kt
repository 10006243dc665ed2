/*
 * Gson body holding only an integer user id, under key user_id.
 */
package ru.melrivel.app2.components.network.model.v3.request

import com.google.gson.annotations.SerializedName

class ApiV3DeleteFavoriteRequest(
    @SerializedName("user_id")
    val userId: Int
)
