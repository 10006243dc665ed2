/*
 * Holds a company's display settings from the v4 API: seven required Boolean flags plus an
 * optional nested FeedbackViewModes, reached through CompanyResponse.settings.
 */
package api.v4.dto

import com.google.gson.annotations.SerializedName

/**
 * Under Gson's reflective mapping, a missing flag key gives false rather than an error.
 */
data class CompanySettings(
    @SerializedName("is_view_competitor") val isViewCompetitor: Boolean,
    @SerializedName("is_view_statistic") val isViewStatistic: Boolean,
    @SerializedName("is_view_verification") val isViewVerification: Boolean,
    @SerializedName("is_view_media") val isViewMedia: Boolean,
    @SerializedName("is_view_benefit") val isViewBenefit: Boolean,
    @SerializedName("is_view_office") val isViewOffice: Boolean,
    @SerializedName("is_view_verified") val isViewVerified: Boolean,
    @SerializedName("feedback_view_modes") val feedbackViewModes: FeedbackViewModes?
)
