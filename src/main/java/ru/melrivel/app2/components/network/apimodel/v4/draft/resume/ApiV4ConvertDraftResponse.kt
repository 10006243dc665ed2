/*
 * Gson-mapped reply to a draft conversion, holding the resulting resume_id and an is_succeed flag.
 */
package ru.melrivel.app2.components.network.apimodel.v4.draft.resume

import com.google.gson.annotations.SerializedName

data class ApiV4ConvertDraftResponse(
    @SerializedName("resume_id") val resumeId: Int,
    @SerializedName("is_succeed") val isSucceed: Boolean
)
