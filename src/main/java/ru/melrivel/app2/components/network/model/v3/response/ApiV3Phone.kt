/*
 * Holds a phone's parts and full number, each defaulting to null.
 */
package ru.melrivel.app2.components.network.model.v3.response

data class ApiV3Phone(
    val code: String? = null,
    val countryCode: String? = null,
    val comment: String? = null,
    val fullNumber: String? = null,
    val number: String? = null
)
