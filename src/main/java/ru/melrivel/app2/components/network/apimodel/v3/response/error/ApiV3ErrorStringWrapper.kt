package ru.melrivel.app2.components.network.apimodel.v3.response.error

/**
 * Holds the plain-text message found under the "error" key, for v3 errors that carry no code or
 * fields.
 */
data class ApiV3ErrorStringWrapper(
    val error: String?
)
