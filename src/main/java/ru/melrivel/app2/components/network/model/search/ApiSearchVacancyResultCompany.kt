/*
 * Holds the company details nested inside each search vacancy result.
 */
package ru.melrivel.app2.components.network.model.search

data class ApiSearchVacancyResultCompany(
    var id: Int,
    var name: String,
    var descriptionShort: String,
    var logoUrl: String
)
