/*
 * Gson filter listing the resume ids that the create-list request wraps under "filter".
 */
package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName

data class ApiV4AutoresponseCreateListFilter(
    @SerializedName("resume_ids")
    val resumeIds: List<Int>,
)
