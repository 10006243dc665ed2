/*
 * Holds three boolean flags named call, express and resume.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

data class ApiV3ResponsePossibility (
    val call: Boolean,
    val express: Boolean,
    val resume: Boolean
)
