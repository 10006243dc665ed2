package ru.melrivel.app2.components.network.apimodel.v4.draft.resume

import com.google.gson.annotations.SerializedName as b_2

/**
 * Request body carrying the draft to convert; serialized under the key draft_id.
 */
data class ApiV4ConvertDraftRequest(
    @b_2("draft_id") val draftId: Int
)
