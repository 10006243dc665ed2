/*
 * Holds three required Boolean flags nested in CompanySettings.feedbackViewModes, read through
 * their SerializedName keys.
 */
package api.v4.dto

import com.google.gson.annotations.SerializedName

data class FeedbackViewModes(
    @SerializedName("is_view_rating") val isViewRating: Boolean,
    @SerializedName("is_view_comment") val isViewComment: Boolean,
    @SerializedName("is_view_user") val isViewUser: Boolean
)
