/*
 * One notification entry with a type and message, two Long timestamps, and optional resume,
 * vacancy, response and subscription objects, each null when the JSON omits it.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response.notify

import com.google.gson.annotations.SerializedName

data class ApiV3NotificationItem(
    @SerializedName("type") var type: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("from_time") var fromTime: Long? = null,
    @SerializedName("time") var time: Long? = null,
    @SerializedName("resume") var resume: ApV3NotifyResume? = null,
    @SerializedName("vacancy") var vacancy: ApiV3NotifyVacancy? = null,
    @SerializedName("response") var response: ApiV3NotifyResponse? = null,
    @SerializedName("subscription") var subscription: ApiV3Subscription? = null
)
