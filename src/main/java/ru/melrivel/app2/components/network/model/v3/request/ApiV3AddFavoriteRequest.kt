/*
 * Request body that carries a single user id, serialized under the key user_id.
 */
package ru.melrivel.app2.components.network.model.v3.request

import com.google.gson.annotations.SerializedName

class ApiV3AddFavoriteRequest(
    @SerializedName("user_id") val userId: Int
)
