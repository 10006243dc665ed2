package api.v4.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Flags for which parts of feedback may be shown. All three are non-null.
 */
data class FeedbackViewModes(
    @b_2("is_view_rating") val isViewRating: Boolean,
    @b_2("is_view_comment") val isViewComment: Boolean,
    @b_2("is_view_user") val isViewUser: Boolean
)
