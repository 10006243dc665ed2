/*
 * Gson model of one account-deletion reason, carrying its id, display name and whether it needs a
 * comment.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName

data class ApiV4AccountDeletionReason(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("is_needing_comment")
    val isNeedComment: Boolean?
)
