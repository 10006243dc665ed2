package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The fields property is sent under the JSON key "keys", not "fields".
 */
class ApiV4UserStatusesInfoFilter(
    @JsonName("keys")
    val fields: List<String>
)
