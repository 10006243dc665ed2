/*
 * Pairs a group id with an is_subscribed flag; the save request lists these entries.
 */
package ru.melrivel.app2.components.network.apimodel.v4.mailouts

import com.google.gson.annotations.SerializedName

data class ApiV4SolririaGroupState(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("is_subscribed")
    val isSubscribed: Boolean
)
