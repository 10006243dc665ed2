/*
 * Optional id and title of a resume referenced by a notification item.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response.notify

import com.google.gson.annotations.SerializedName

data class ApV3NotifyResume(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("title") var title: String? = null
)
