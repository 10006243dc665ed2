/*
 * Runtime exception that carries a list of API v4 errors and builds its message once, when
 * constructed.
 */
package ru.melrivel.app2.components.network.extension

import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4Error

class ApiV4Exception(val errors: List<ApiV4Error>) : RuntimeException() {

    override val message: String = buildString {
        append("ApiV4Exception data:")
        // Each error shows its user message, or the system message when that is null, and joinTo's
        // default ", " separator joins them; two errors give "ApiV4Exception data:{message: A,
        // code: 1}, {message: B, code: 2}", and an empty list leaves only the prefix.
        errors.joinTo(this) { apiError ->
            apiError
                .run { "{message: ${userMessage ?: systemMessage}, code: ${code}}" }
        }
    }
}
