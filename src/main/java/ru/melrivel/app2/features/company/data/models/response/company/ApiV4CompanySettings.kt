/*
 * Holds the company settings block parsed from JSON with Gson: seven boolean flags, each read from
 * its own snake_case key, and an optional nested feedback view-modes object. The toEntity
 * extension in ApiV4CompanySettingsKt turns it into the domain CompanySettings.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName

/**
 * Only feedbackViewModes is declared nullable, and the mapper reads it with a safe call.
 */
data class ApiV4CompanySettings(
    @SerializedName("is_view_competitor")
    val isViewCompetitor: Boolean,
    @SerializedName("is_view_statistic")
    val isViewStatistic: Boolean,
    @SerializedName("is_view_verification")
    val isViewVerification: Boolean,
    @SerializedName("is_view_media")
    val isViewMedia: Boolean,
    @SerializedName("is_view_benefit")
    val isViewBenefit: Boolean,
    @SerializedName("is_view_office")
    val isViewOffice: Boolean,
    @SerializedName("is_view_verified")
    val isViewVerified: Boolean,
    @SerializedName("feedback_view_modes")
    val feedbackViewModes: ApiV4FeedbackViewModes?
)
