/*
 * Holds three independent flags, and instances with equal flags compare equal.
 */
package ru.melrivel.app2.features.company.domain.entity.company

data class CompanyRatingSetting(
    val isViewRating: Boolean,
    val isViewComment: Boolean,
    val isViewUser: Boolean
)
