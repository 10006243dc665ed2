/*
 * Builds a GetIsFirstStartUseCase for Koin. Each invoke looks up the FirstStartRepository in the
 * given scope and wraps it in a new use case.
 */
package ru.melrivel.app2.shared.usecase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.melrivel.app2.shared.repository.firststart.FirstStartRepository
import ru.melrivel.app2.shared.usecase.firststart.GetIsFirstStartUseCase

internal object GetIsFirstStartUseCaseFactory : Function2<Scope, ParametersHolder, GetIsFirstStartUseCase> {

    override fun invoke(p1: Scope, p2: ParametersHolder): GetIsFirstStartUseCase {
        val firstStartRepository: FirstStartRepository = p1.get()

        // The result type is the concrete use case class, so injection points must request
        // GetIsFirstStartUseCase itself.
        return GetIsFirstStartUseCase(firstStartRepository)
    }
}
