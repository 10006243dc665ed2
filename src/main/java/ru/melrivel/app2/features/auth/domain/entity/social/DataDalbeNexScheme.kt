/*
 * Holds a redirect URL with an optional scheme, which is null when it is not given.
 */
package ru.melrivel.app2.features.auth.domain.entity.social

data class DataDalbeNexScheme(
    val redirectUrl: String,
    val scheme: String? = null
)
