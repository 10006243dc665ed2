/*
 * Koin definition that builds a ChatRepositoryImpl from the scope's "API_V4_CHAT" binding.
 */
package ru.melrivel.app2.di.shared.repository

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.chat.ChatRepositoryImpl

object ChatRepositoryDefinition : Function2<Scope, ParametersHolder, ChatRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChatRepositoryImpl =
        ChatRepositoryImpl(api = scope.get(named("API_V4_CHAT")))
}
