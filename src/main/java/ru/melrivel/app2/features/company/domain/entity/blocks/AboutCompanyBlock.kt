/*
 * Holds the about section of a company page, including its description, size, type and
 * verification flags.
 */
package ru.melrivel.app2.features.company.domain.entity.blocks

data class AboutCompanyBlock(
    val description: String?,
    val verified: Boolean,
    val companySize: String?,
    val type: String?,
    val companyOwnerType: String?,
    val isShowVerified: Boolean,
)
