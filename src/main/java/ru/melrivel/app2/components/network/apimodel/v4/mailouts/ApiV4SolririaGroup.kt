package ru.melrivel.app2.components.network.apimodel.v4.mailouts

import com.google.gson.annotations.SerializedName

/**
 * Each field maps to the snake_case JSON key named in SerializedName; nullable fields may be absent or null
 * in the payload, while id, order, status, type and flags are read as non-null.
 */
data class ApiV4SolririaGroup(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("can_offer_subscribe")
    val canOfferSubscribe: Boolean,
    @field:SerializedName("created_at")
    val createdAt: String?,
    @field:SerializedName("description")
    val description: String?,
    @field:SerializedName("is_subscribed")
    val isSubscribed: Boolean,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("order")
    val order: Int,
    @field:SerializedName("status")
    val status: Int,
    @field:SerializedName("transport_type_id")
    val transportTypeId: Int,
    @field:SerializedName("type")
    val type: Int,
    @field:SerializedName("updated_at")
    val updatedAt: String?,
    @field:SerializedName("utm_campaign")
    val utmCampaign: String?
)
