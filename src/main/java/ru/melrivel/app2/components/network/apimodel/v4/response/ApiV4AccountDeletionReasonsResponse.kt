/*
 * Wraps the list of ApiV4AccountDeletionReason read from the deletion_reasons key, and that list
 * may be null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName

data class ApiV4AccountDeletionReasonsResponse(
    @SerializedName("deletion_reasons")
    val reasons: List<ApiV4AccountDeletionReason>?
)
