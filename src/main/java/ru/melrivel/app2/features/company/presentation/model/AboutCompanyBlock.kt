/*
 * One shared instance whose only data is the key it gives CompanyAnalyticBlock.
 */
package ru.melrivel.app2.features.company.presentation.model

object AboutCompanyBlock : CompanyAnalyticBlock("COMPANY_SHOW_MORE-TAB")
