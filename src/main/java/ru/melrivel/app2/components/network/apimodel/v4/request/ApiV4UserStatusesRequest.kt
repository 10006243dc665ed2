/*
 * User statuses request body; fields defaults to empty and is sent as [].
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

class ApiV4UserStatusesRequest(
    @SerializedName("fields")
    val fields: List<String> = listOf()
)
