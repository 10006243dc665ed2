/*
 * Passes through the token provider's Maybe of a string pair, so callers must handle completion
 * with no pair.
 */
package ru.melrivel.app2.shared.usecase.services.push

import io.reactivex.Maybe
import ru.melrivel.app2.components.services.push.TokenProvider

class GetPushTokenUseCase(private val tokenProvider: TokenProvider) {
    operator fun invoke(): Maybe<Pair<String, String>> = tokenProvider.getToken()
}
