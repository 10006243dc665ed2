/*
 * Holds a company's rating summary: the overall rating, the feedback count and an optional list of
 * per-category ratings.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName

internal data class ApiV4CompanyRatingResponse(
    @SerializedName("common_rating") val commonRating: Float,
    @SerializedName("feedbacks_count") val feedbacksCount: Int,
    @SerializedName("ratings") val ratings: List<ApiV4CompanyRating>?,
)
