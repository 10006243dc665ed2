/*
 * Single instance that differs from its sibling blocks only in the key string.
 */
package ru.melrivel.app2.features.company.presentation.model

object BenefitsCompanyBlock : CompanyAnalyticBlock("COMPANY_SHOW_BONUS-TAB")
