/*
 * Gson model of a linked social account: a String id plus a type_id decoded into
 * ApiV4SocialNetwork.
 */
package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName

data class ApiV4SocialAccount(
    @SerializedName("id")
    val id: String,
    @SerializedName("type_id")
    val socialTypeId: ApiV4SocialNetwork?
)
