/*
 * Gson-serialized request body that carries the integer draft_id of the draft to convert.
 */
package ru.melrivel.app2.components.network.apimodel.v4.draft.resume

import com.google.gson.annotations.SerializedName

data class ApiV4ConvertDraftRequest(
    @SerializedName("draft_id") val draftId: Int
)
