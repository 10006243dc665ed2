/*
 * Lets Koin build SaveUserTagsUseCase around the UserTagsRepository resolved from the requesting
 * scope.
 */
package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.usertags.UserTagsRepository
import ru.melrivel.app2.shared.usecase.usertags.SaveUserTagsUseCase

internal object SaveUserTagsUseCaseFactory : (Scope, ParametersHolder) -> SaveUserTagsUseCase {
    /**
     * The object holds no state of its own, so every resolution shares it and only the scope
     * varies.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): SaveUserTagsUseCase =
        SaveUserTagsUseCase(
            scope.get(UserTagsRepository::class)
        )
}
