/*
 * Converts parsed settings into the domain CompanySettings, copying the seven flags and mapping
 * the feedback view modes only when they are present.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import ru.melrivel.app2.features.company.domain.entity.company.CompanySettings

/**
 * Arguments are passed by position, so their order must match the CompanySettings constructor.
 */
fun ApiV4CompanySettings.toEntity() = CompanySettings(
    isViewCompetitor,
    isViewStatistic,
    isViewVerification,
    isViewMedia,
    isViewBenefit,
    isViewOffice,
    isViewVerified,
    feedbackViewModes?.toEntity()
)
