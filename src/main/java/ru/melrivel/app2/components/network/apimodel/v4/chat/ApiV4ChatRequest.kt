package ru.melrivel.app2.components.network.apimodel.v4.chat

import com.google.gson.annotations.SerializedName as b_2

/**
 * Pages messages of one response's chat; limit and offset are sent as given.
 */
data class ApiV4ChatRequest(
    @b_2("response_id") val responseId: Int,
    @b_2("limit") val limit: Int,
    @b_2("offset") val offset: Int,
)
