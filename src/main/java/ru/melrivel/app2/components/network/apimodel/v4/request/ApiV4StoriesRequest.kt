package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The fields property has no JsonName, so its Kotlin name is used as the key.
 */
data class ApiV4StoriesRequest(
    val fields: List<String>,
    @JsonName("region_id")
    val regionId: Long
)
