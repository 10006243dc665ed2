package ru.melrivel.app2.components.network.apimodel.v4.mailouts

import com.google.gson.annotations.SerializedName as b_2

/**
 * One group's desired subscription flag, keyed by the group id.
 */
data class ApiV4SolririaGroupState(
    @field:b_2("id")
    val id: Int,
    @field:b_2("is_subscribed")
    val isSubscribed: Boolean
)
