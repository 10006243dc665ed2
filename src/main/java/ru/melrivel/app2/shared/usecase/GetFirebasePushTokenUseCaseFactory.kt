package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.firebase.FirebaseRepository
import ru.melrivel.app2.shared.usecase.firebase.GetFirebasePushTokenUseCase

/**
 * Builds GetFirebasePushTokenUseCase from the same FirebaseRepository type that
 * GetFirebaseIdUseCaseFactory requests; the scope's definition decides whether both share one
 * instance.
 */
internal object GetFirebasePushTokenUseCaseFactory : (Scope, DefinitionParameters) -> GetFirebasePushTokenUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetFirebasePushTokenUseCase =
        GetFirebasePushTokenUseCase(
            scope.get(FirebaseRepository::class)
        )
}
