/*
 * Holds a company name and a first branch name together.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

/**
 * Both fields are non-nullable, so each needs a value.
 */
data class ApiV3VacancyResponseAdditionalInfo(
    val companyFirstBranchName: String,
    val companyName: String
)
