/*
 * Gson summary of a company's ratings: an overall commonRating, a feedback count and the
 * per-category ApiV4CompanyRating list, which may be null.
 */
package api.v4.dto

import com.google.gson.annotations.SerializedName

data class ApiV4CompanyRatingResponse(
    @SerializedName("common_rating") val commonRating: Float,
    @SerializedName("feedbacks_count") val feedbacksCount: Int,
    @SerializedName("ratings") val ratings: List<ApiV4CompanyRating>?
)
