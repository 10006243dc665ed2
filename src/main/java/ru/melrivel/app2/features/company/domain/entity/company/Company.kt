/*
 * Immutable domain record for one company: only id, isVerified and isSbbol are non-null, so every
 * other field, including each list, may be null and callers must handle its absence.
 */
package ru.melrivel.app2.features.company.domain.entity.company

/**
 * Data class equality and copy cover all eighteen constructor properties.
 */
data class Company(
    val id: Int,
    val name: String?,
    val slug: String?,
    val offerBranches: List<OfferBranches>?,
    val logo: String?,
    val type: String?,
    val shortDescription: String?,
    val companySize: String?,
    val companyTypeOfOwnership: String?,
    val companyMainRepresentation: CompanyRepresentation?,
    val benefits: List<CompanyBenefit>?,
    val isVerified: Boolean,
    val isSbbol: Boolean,
    val medias: List<CompanyMedia>?,
    val representations: List<CompanyRepresentation>?,
    val settings: CompanySettings?,
    val verificationMarkers: VerificationMarker?,
    val branding: CompanyBranding?
)
