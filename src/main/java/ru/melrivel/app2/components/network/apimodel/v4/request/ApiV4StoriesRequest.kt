package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

/**
 * The fields property has no SerializedName, so its Kotlin name is used as the key.
 */
data class ApiV4StoriesRequest(
    val fields: List<String>,
    @SerializedName("region_id")
    val regionId: Long
)
