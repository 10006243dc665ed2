/*
 * Limits query whose three parts are all optional. Under Gson's default settings, a null list is
 * left out of the JSON.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

data class ApiV4LimitsRequest(
    @SerializedName("fields")
    val fields: List<String>? = null,
    @SerializedName("resume_ids")
    val resumeIds: List<Int>? = null,
    @SerializedName("company_ids")
    val companyIds: List<Int>? = null
)
