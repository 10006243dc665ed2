/*
 * Immutable benefit entry whose id and name are required, while description and iconPath are
 * optional.
 */
package ru.melrivel.app2.features.company.domain.entity.company

data class CompanyBenefit(
    val id: Int,
    val name: String,
    val description: String?,
    val iconPath: String?,
)
