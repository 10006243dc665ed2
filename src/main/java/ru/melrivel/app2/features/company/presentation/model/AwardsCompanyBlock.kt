/*
 * Stateless singleton; its identity and its key string are all it contributes.
 */
package ru.melrivel.app2.features.company.presentation.model

object AwardsCompanyBlock : CompanyAnalyticBlock("COMPANY_SHOW_AWARDS-TAB")
