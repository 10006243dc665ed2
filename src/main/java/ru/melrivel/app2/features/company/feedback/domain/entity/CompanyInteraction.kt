/*
 * Three plain enum values for a user's relation to a company, with no Gson names.
 */
package ru.melrivel.app2.features.company.feedback.domain.entity

enum class CompanyInteraction {
    WORK_BEFORE,
    WORK_NOW,
    INTERVIEWED,
}
