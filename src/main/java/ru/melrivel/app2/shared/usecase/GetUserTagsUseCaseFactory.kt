/*
 * Koin factory function that looks up the UserTagsRepository in the given scope and wraps it in a
 * new GetUserTagsUseCase on every invoke.
 */
package ru.melrivel.app2.shared.usecase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.melrivel.app2.shared.repository.usertags.UserTagsRepository
import ru.melrivel.app2.shared.usecase.usertags.GetUserTagsUseCase

internal object GetUserTagsUseCaseFactory : Function2<Scope, ParametersHolder, GetUserTagsUseCase> {

    override fun invoke(p1: Scope, p2: ParametersHolder): GetUserTagsUseCase {
        // The lookup fails at creation time if the scope has no UserTagsRepository definition.
        val userTagsRepository: UserTagsRepository = p1.get()

        return GetUserTagsUseCase(userTagsRepository)
    }
}
