/*
 * Maps the three feedback flags into CompanyRatingSetting by position, so the argument order must
 * match that constructor.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import ru.melrivel.app2.features.company.domain.entity.company.CompanyRatingSetting

fun ApiV4FeedbackViewModes.toEntity(): CompanyRatingSetting = CompanyRatingSetting(
    isViewRating,
    isViewComment,
    isViewUser
)
