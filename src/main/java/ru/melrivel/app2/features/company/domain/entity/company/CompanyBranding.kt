/*
 * Branding data in which the banner, the color and the block list may each be null.
 */
package ru.melrivel.app2.features.company.domain.entity.company

data class CompanyBranding(
    val banner: String?,
    val color: String?,
    val blocks: List<CompanyBrandingBlock>?,
)
