/*
 * Branding for a company page: banner, color and content blocks, each nullable.
 */
package app.company3

import ru.melrivel.app2.features.company.domain.entity.company.CompanyBrandingBlock

data class CompanyBranding(
    val banner: String?,
    val color: String?,
    val blocks: ArrayList<CompanyBrandingBlock>?
)
