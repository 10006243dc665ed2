/*
 * Gson model carrying one nullable id; a missing JSON key leaves it null.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response.notify

import com.google.gson.annotations.SerializedName

data class ApiV3Subscription(
    @SerializedName("id")
    var id: Int? = null,
)
