package ru.melrivel.app2.components.network.apimodel.v4.request.search

import com.google.gson.annotations.SerializedName as b_2

/**
 * Property id goes under key "reason_id". Both fields are required and non-null.
 */
data class ApiV4UserDeleteRequest(
    @b_2("reason_id") val id: Long,
    @b_2("comment") val comment: String
)
