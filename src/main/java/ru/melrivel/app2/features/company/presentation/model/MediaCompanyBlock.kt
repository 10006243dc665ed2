/*
 * Single instance that carries a fixed key for CompanyAnalyticBlock and no other state.
 */
package ru.melrivel.app2.features.company.presentation.model

object MediaCompanyBlock : CompanyAnalyticBlock("COMPANY_SHOW_PHOTO-TAB")
