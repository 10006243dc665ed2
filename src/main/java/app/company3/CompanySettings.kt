/*
 * Groups seven Boolean flags and an optional CompanyRatingSetting into one immutable value, with
 * data-class equality, copy and toString.
 */
package app.company3

import ru.melrivel.app2.features.company.domain.entity.company.CompanyRatingSetting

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
