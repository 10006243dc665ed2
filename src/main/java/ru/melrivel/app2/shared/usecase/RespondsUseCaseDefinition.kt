/*
 * Creates a RespondsUseCaseImpl around a RespondsRepository fetched from the resolving Koin scope;
 * get throws if that repository has no definition.
 */
package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.responds.RespondsRepository
import ru.melrivel.app2.shared.usecase.responds.RespondsUseCaseImpl

internal object RespondsUseCaseDefinition : Function2<Scope, ParametersHolder, RespondsUseCaseImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): RespondsUseCaseImpl = RespondsUseCaseImpl(
        scope.get<RespondsRepository>()
    )
}
