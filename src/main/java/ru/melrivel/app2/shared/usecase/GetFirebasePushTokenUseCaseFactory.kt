/*
 * Lets Koin create GetFirebasePushTokenUseCase, backed by the same FirebaseRepository type that
 * the Firebase id factory resolves.
 */
package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.firebase.FirebaseRepository
import ru.melrivel.app2.shared.usecase.firebase.GetFirebasePushTokenUseCase

internal object GetFirebasePushTokenUseCaseFactory : (Scope, ParametersHolder) -> GetFirebasePushTokenUseCase {
    /**
     * If the scope has no FirebaseRepository definition, the lookup throws and no use case is
     * produced.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): GetFirebasePushTokenUseCase =
        GetFirebasePushTokenUseCase(
            scope.get(FirebaseRepository::class)
        )
}
