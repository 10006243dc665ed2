/*
 * Groups seven boolean flags with an optional CompanyRatingSetting, so a null ratingSetting must
 * be handled apart from the flags.
 */
package ru.melrivel.app2.features.company.domain.entity.company

data class CompanySettings(
    val isViewCompetitor: Boolean,
    val isViewStatistic: Boolean,
    val isViewVerification: Boolean,
    val isViewMedia: Boolean,
    val isViewBenefit: Boolean,
    val isViewOffice: Boolean,
    val isViewVerified: Boolean,
    val ratingSetting: CompanyRatingSetting?
)
