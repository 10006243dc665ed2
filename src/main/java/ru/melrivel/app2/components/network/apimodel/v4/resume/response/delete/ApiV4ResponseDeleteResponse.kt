/*
 * Gson-mapped reply to a delete call, reporting the outcome through the is_succeed flag.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.response.delete

import com.google.gson.annotations.SerializedName

data class ApiV4ResponseDeleteResponse(
    @field:SerializedName("is_succeed")
    val isSucceed: Boolean
)
