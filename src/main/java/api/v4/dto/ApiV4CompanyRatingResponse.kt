package api.v4.dto

import com.google.gson.annotations.SerializedName as JsonName

/**
 * feedbacksCount is separate from ratings and not derived from it.
 */
data class ApiV4CompanyRatingResponse(
    @JsonName("common_rating") val commonRating: Float,
    @JsonName("feedbacks_count") val feedbacksCount: Int,
    @JsonName("ratings") val ratings: List<ApiV4CompanyRating>?
)
