/*
 * Holds a non-null reason id and comment, which Gson writes under reason_id and comment.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request.search

import com.google.gson.annotations.SerializedName

data class ApiV4UserDeleteRequest(
    @SerializedName("reason_id") val id: Long,
    @SerializedName("comment") val comment: String
)
