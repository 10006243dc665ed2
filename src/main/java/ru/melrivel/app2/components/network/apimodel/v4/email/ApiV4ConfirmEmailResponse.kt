/*
 * Gson model that maps the JSON key is_succeed onto the success flag.
 */
package ru.melrivel.app2.components.network.apimodel.v4.email

import com.google.gson.annotations.SerializedName

data class ApiV4ConfirmEmailResponse(
    @SerializedName("is_succeed")
    val success: Boolean,
)
