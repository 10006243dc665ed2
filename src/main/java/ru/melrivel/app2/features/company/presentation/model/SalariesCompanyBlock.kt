/*
 * Stateless singleton; its key string is the only thing it supplies.
 */
package ru.melrivel.app2.features.company.presentation.model

object SalariesCompanyBlock : CompanyAnalyticBlock("COMPANY_SHOW_SALARIES-TAB")
