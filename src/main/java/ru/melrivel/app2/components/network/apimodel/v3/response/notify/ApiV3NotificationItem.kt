package ru.melrivel.app2.components.network.apimodel.v3.response.notify

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The payload parts are all nullable; which ones are set depends on type.
 */
data class ApiV3NotificationItem(
    @JsonName("type") var type: String? = null,
    @JsonName("message") var message: String? = null,
    @JsonName("from_time") var fromTime: Long? = null,
    @JsonName("time") var time: Long? = null,
    @JsonName("resume") var resume: ApV3NotifyResume? = null,
    @JsonName("vacancy") var vacancy: ApiV3NotifyVacancy? = null,
    @JsonName("response") var response: ApiV3NotifyResponse? = null,
    @JsonName("subscription") var subscription: ApiV3Subscription? = null
)
