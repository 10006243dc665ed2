/*
 * Subscription request body with two non-null fields; fullName is serialized as full_name.
 */
package ru.melrivel.app2.components.network.model.v4.employmentcenter

import com.google.gson.annotations.SerializedName

data class ApiV4EmploymentCenterSubscribeRequest(
    @SerializedName("full_name")
    val fullName: String,
    val phone: String
)
