/*
 * Lets Koin create GetFirebaseIdUseCase by resolving FirebaseRepository from whichever scope asks
 * for it.
 */
package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.firebase.FirebaseRepository
import ru.melrivel.app2.shared.usecase.firebase.GetFirebaseIdUseCase

internal object GetFirebaseIdUseCaseFactory : (Scope, ParametersHolder) -> GetFirebaseIdUseCase {
    /**
     * Builds a new use case on every call. Whether Koin reuses it depends on how this definition
     * is registered.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): GetFirebaseIdUseCase =
        GetFirebaseIdUseCase(
            scope.get(FirebaseRepository::class)
        )
}
