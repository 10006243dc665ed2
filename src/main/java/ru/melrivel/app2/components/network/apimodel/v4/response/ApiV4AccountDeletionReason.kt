package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only id is non-null; name and the comment flag may be absent.
 */
data class ApiV4AccountDeletionReason(
    @b_2("id")
    val id: Long,
    @b_2("name")
    val name: String?,
    @b_2("is_needing_comment")
    val isNeedComment: Boolean?
)
