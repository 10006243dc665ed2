/*
 * Models one main-page block: its kind as a raw string, its placement, a title, the payload items
 * and a recommendation id.
 */
package ru.melrivel.app2.components.network.apimodel.v4.mainpage

import com.google.gson.annotations.SerializedName

data class ApiV4MainPageBlock(
    @SerializedName("type") val type: String?,
    @SerializedName("position") val position: ApiV4MainPageBlockPosition?,
    @SerializedName("title") val title: String?,
    @SerializedName("payloads") val payload: List<ApiV4MainPageBlockPayload>?,
    @SerializedName("recommendation_id") val recommendationId: String?
)
