/*
 * Stateless singleton that, unlike HeaderBlock, passes a key to CompanyAnalyticBlock.
 */
package ru.melrivel.app2.features.company.presentation.model

object BrandingBannerCompanyBlock : CompanyAnalyticBlock("COMPANY_SHOW_BRANDING-HEADER-BANNER")
