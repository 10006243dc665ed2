/*
 * Koin factory function that looks up an AuthManager and a CreatePasswordRepository in the given
 * scope and passes both to a new CreatePasswordUseCaseImpl on every invoke.
 */
package ru.melrivel.app2.shared.usecase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.repository.password.CreatePasswordRepository
import ru.melrivel.app2.shared.usecase.password.CreatePasswordUseCaseImpl

internal object CreatePasswordUseCaseFactory : Function2<Scope, ParametersHolder, CreatePasswordUseCaseImpl> {

    override fun invoke(p1: Scope, p2: ParametersHolder): CreatePasswordUseCaseImpl {
        // Both lookups go by declared type, so each type needs a Koin definition visible from this
        // scope, or building the use case fails.
        val authManager: AuthManager = p1.get()
        val repository: CreatePasswordRepository = p1.get()
        // The arguments are positional, so the AuthManager goes first and the repository second.
        return CreatePasswordUseCaseImpl(authManager, repository)
    }
}
