/*
 * Pairs one email address with a flag marking the main one.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

data class ApiV3Email(
    val email: String,
    val isMain: Boolean
)
