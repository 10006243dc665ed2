/*
 * Stateless singleton that only its key tells apart from the other blocks.
 */
package ru.melrivel.app2.features.company.presentation.model

object FeedbackCompanyBlock : CompanyAnalyticBlock("COMPANY_SHOW_FEEDBACK-TAB")
