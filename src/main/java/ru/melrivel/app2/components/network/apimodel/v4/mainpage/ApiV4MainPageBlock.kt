package ru.melrivel.app2.components.network.apimodel.v4.mainpage

import com.google.gson.annotations.SerializedName as b_2

/**
 * The type is a plain String rather than an enum. The annotation says "payloads" while the
 * property is named payload.
 */
data class ApiV4MainPageBlock(
    @b_2("type") val type: String?,
    @b_2("position") val position: ApiV4MainPageBlockPosition?,
    @b_2("title") val title: String?,
    @b_2("payloads") val payload: List<ApiV4MainPageBlockPayload>?,
    @b_2("recommendation_id") val recommendationId: String?
)
