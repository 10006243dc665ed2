/*
 * Builds a chat repository for the dependency container by looking up the instance registered
 * under the "API_V4_CHAT" qualifier in the given scope.
 */
package ru.melrivel.app2.shared.repository

import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.chat.ChatRepositoryImpl

internal object ChatRepositoryDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return ChatRepositoryImpl(
            scope.get(named("API_V4_CHAT"))
        )
    }
}
