package api.v4.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Company-level switches for which profile sections may be shown. All view flags are non-null
 * Booleans, and feedbackViewModes may be null.
 */
data class CompanySettings(
    @b_2("is_view_competitor") val isViewCompetitor: Boolean,
    @b_2("is_view_statistic") val isViewStatistic: Boolean,
    @b_2("is_view_verification") val isViewVerification: Boolean,
    @b_2("is_view_media") val isViewMedia: Boolean,
    @b_2("is_view_benefit") val isViewBenefit: Boolean,
    @b_2("is_view_office") val isViewOffice: Boolean,
    @b_2("is_view_verified") val isViewVerified: Boolean,
    @b_2("feedback_view_modes") val feedbackViewModes: FeedbackViewModes?
)
