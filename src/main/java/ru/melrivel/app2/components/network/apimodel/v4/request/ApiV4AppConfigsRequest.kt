package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Body naming the config keys to fetch; the caller must supply them.
 */
class ApiV4AppConfigsRequest(
    @JsonName("keys") val keys: List<String>
)
