package ru.melrivel.app2.components.network.apimodel.v4.draft.resume

import com.google.gson.annotations.SerializedName as b_2

/**
 * Response pairing the resulting resume id with a success flag from the server.
 */
data class ApiV4ConvertDraftResponse(
    @b_2("resume_id") val resumeId: Int,
    @b_2("is_succeed") val isSucceed: Boolean
)
