/*
 * One shared instance whose only data is its fixed key string.
 */
package ru.melrivel.app2.features.company.presentation.model

object ContactsCompanyBlock : CompanyAnalyticBlock("COMPANY_SHOW_CONTACTS-TAB")
