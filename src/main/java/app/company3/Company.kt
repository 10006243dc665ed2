/*
 * Holds one company's profile as plain data: names, logo, descriptions, benefits, media,
 * representations, settings and branding.
 */
package app.company3

import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches

/**
 * Most fields are nullable, so callers must handle absent text and lists; only id, isVerified and
 * isSbbol are always present.
 */
data class Company(
    val id: Int,
    val name: String?,
    val officialName: String?,
    val slug: String?,
    val offerBranches: ArrayList<OfferBranches>?,
    val logo: String?,
    val type: String?,
    val shortDescription: String?,
    val companySize: String?,
    val companyTypeOfOwnership: String?,
    val companyMainRepresentation: CompanyRepresentation?,
    val benefits: ArrayList<CompanyBenefit>?,
    val isVerified: Boolean,
    val medias: ArrayList<CompanyMedia>?,
    val representations: ArrayList<CompanyRepresentation>?,
    val settings: CompanySettings?,
    val verificationMarkers: VerificationMarker?,
    val branding: CompanyBranding?,
    val isSbbol: Boolean
)
