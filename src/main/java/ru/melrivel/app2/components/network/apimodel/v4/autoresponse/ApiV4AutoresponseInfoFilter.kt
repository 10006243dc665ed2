package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * Selects info rows by resume ids; the list itself cannot be null.
 */
data class ApiV4AutoresponseInfoFilter(
    @b_2("resume_ids")
    val resumeIds: List<Int>
)
