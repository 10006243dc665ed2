/*
 * Returns a new HideNotForStudentsSubscribeUseCase on each invocation and wires its
 * filterRepository from the Koin scope. ParametersHolder contents never reach the constructor.
 */
package ru.melrivel.app2.features.search.di

import daltanex.HideNotForStudentsSubscribeUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object HideNotForStudentsSubscribeUseCaseFactory :
    (Scope, ParametersHolder) -> HideNotForStudentsSubscribeUseCase {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): HideNotForStudentsSubscribeUseCase {
        return HideNotForStudentsSubscribeUseCase(
            filterRepository = scope.get()
        )
    }
}
