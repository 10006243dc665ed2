/*
 * Carries only the id of a response linked from a notification.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response.notify

import com.google.gson.annotations.SerializedName

data class ApiV3NotifyResponse(
    @SerializedName("id") var id: Int? = null
)
