/*
 * Parses three feedback visibility flags from JSON: rating, comment and user. ApiV4CompanySettings
 * holds this object as an optional nested field.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName

data class ApiV4FeedbackViewModes(
    @SerializedName("is_view_rating")
    val isViewRating: Boolean,
    @SerializedName("is_view_comment")
    val isViewComment: Boolean,
    @SerializedName("is_view_user")
    val isViewUser: Boolean
)
