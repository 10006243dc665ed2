package ru.melrivel.app2.components.network.apimodel.v3.response.notify

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Resume reference inside a notification; both fields may be absent.
 */
data class ApV3NotifyResume(
    @JsonName("id") var id: Int? = null,
    @JsonName("title") var title: String? = null
)
