/*
 * Holds three required flags named call, express and resume; none may be null.
 */
package ru.melrivel.app2.components.network.model.v3.response

data class ApiV3ResponsePossibility(
    val call: Boolean,
    val express: Boolean,
    val resume: Boolean
)
