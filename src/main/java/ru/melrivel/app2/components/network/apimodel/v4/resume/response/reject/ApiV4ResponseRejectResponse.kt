/*
 * Gson-mapped reply to a reject call, where is_succeed holds the boolean outcome.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.response.reject

import com.google.gson.annotations.SerializedName

data class ApiV4ResponseRejectResponse(
    @field:SerializedName("is_succeed")
    val isSucceed: Boolean
)
