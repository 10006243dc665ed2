/*
 * Holds a company's phone list and optional website.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

data class ApiV3CompanyContactInfo(
    val phones: List<ApiV3Phone>,
    val site: String?
)
