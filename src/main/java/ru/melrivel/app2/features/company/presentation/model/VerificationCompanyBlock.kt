/*
 * One shared instance; unlike the other tab blocks, its key has no TAB suffix.
 */
package ru.melrivel.app2.features.company.presentation.model

object VerificationCompanyBlock : CompanyAnalyticBlock("COMPANY_SHOW_VERIFICATION")
