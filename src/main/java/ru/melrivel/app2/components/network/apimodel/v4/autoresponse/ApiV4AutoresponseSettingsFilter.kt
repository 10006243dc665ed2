package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * typeEnabled is optional, so the resume ids alone may narrow the query.
 */
data class ApiV4AutoresponseSettingsFilter(
    @b_2("resume_ids")
    val resumeIds: List<Int>,
    @b_2("type_enabled")
    val typeEnabled: String?
)
