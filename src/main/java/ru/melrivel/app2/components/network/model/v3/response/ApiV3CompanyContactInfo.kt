/*
 * Holds contact details; gps and phones are non-nullable lists, the other fields nullable.
 */
package ru.melrivel.app2.components.network.model.v3.response

data class ApiV3CompanyContactInfo(
    val address: String?,
    val comment: String?,
    val gps: List<Double>,
    val phones: List<ApiV3Phone>,
    val site: String?
)
