/*
 * Holds a company description's last approved text, which may be null.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

data class ApiV3CompanyDescription(
    val lastApprovedDescription: String?
)
