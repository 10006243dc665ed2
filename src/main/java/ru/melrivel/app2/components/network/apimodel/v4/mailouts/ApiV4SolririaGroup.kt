package ru.melrivel.app2.components.network.apimodel.v4.mailouts

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each field maps to the snake_case JSON key named in b_2; nullable fields may be absent or null
 * in the payload, while id, order, status, type and flags are read as non-null.
 */
data class ApiV4SolririaGroup(
    @field:b_2("id")
    val id: Int,
    @field:b_2("can_offer_subscribe")
    val canOfferSubscribe: Boolean,
    @field:b_2("created_at")
    val createdAt: String?,
    @field:b_2("description")
    val description: String?,
    @field:b_2("is_subscribed")
    val isSubscribed: Boolean,
    @field:b_2("name")
    val name: String?,
    @field:b_2("order")
    val order: Int,
    @field:b_2("status")
    val status: Int,
    @field:b_2("transport_type_id")
    val transportTypeId: Int,
    @field:b_2("type")
    val type: Int,
    @field:b_2("updated_at")
    val updatedAt: String?,
    @field:b_2("utm_campaign")
    val utmCampaign: String?
)
