/*
 * Builds an AuthStorageUseCaseImpl for Koin by pulling its single AuthStorage dependency from the
 * resolving scope, creating a new object on each invoke.
 */
package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.shared.usecase.storage.AuthStorageUseCaseImpl

internal object AuthStorageUseCaseDefinition : Function2<Scope, ParametersHolder, AuthStorageUseCaseImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthStorageUseCaseImpl = AuthStorageUseCaseImpl(
        scope.get<AuthStorage>()
    )
}
