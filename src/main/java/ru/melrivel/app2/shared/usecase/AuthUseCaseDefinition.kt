/*
 * Creates an AuthUseCaseImpl from an AuthRepository and a MelrivelRuIdStorage, both looked up in
 * the resolving Koin scope.
 */
package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.components.storage.rabotaruid.MelrivelRuIdStorage
import ru.melrivel.app2.shared.auth.AuthUseCaseImpl
import ru.melrivel.app2.shared.repository.auth.AuthRepository

internal object AuthUseCaseDefinition : Function2<Scope, ParametersHolder, AuthUseCaseImpl> {
    /**
     * If either type has no definition, get throws, so construction fails.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AuthUseCaseImpl = AuthUseCaseImpl(
        scope.get<AuthRepository>(),
        scope.get<MelrivelRuIdStorage>()
    )
}
