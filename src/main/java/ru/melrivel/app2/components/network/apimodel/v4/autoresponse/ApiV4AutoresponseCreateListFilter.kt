package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * The filter selects the resumes that autoresponses are created for.
 */
data class ApiV4AutoresponseCreateListFilter(
    @b_2("resume_ids")
    val resumeIds: List<Int>,
)
