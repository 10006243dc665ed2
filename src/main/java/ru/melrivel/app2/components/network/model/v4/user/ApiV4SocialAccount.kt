/*
 * Maps a linked social account: its id string and a type_id decoded into ApiV4SocialNetwork.
 */
package ru.melrivel.app2.components.network.model.v4.user

import com.google.gson.annotations.SerializedName

data class ApiV4SocialAccount(
    @SerializedName("id")
    val id: String,

    @SerializedName("type_id")
    val socialTypeId: ApiV4SocialNetwork?
)
