package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * Identifies the single resume whose autoresponse is switched off; the id cannot be null.
 */
data class ApiV4AutoresponseDisableRequest(
    @b_2("resume_id")
    val resumeId: Int,
)
