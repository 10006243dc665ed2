/*
 * Every phone part is nullable and defaults to null, so a record can be built with only some
 * parts.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

data class ApiV3Phone(
    val code: String? = null,
    val countryCode: String? = null,
    val comment: String? = null,
    val fullNumber: String? = null,
    val number: String? = null
)
