/*
 * Creates a RateUsUseCaseImpl around a RateUsRepository fetched from the resolving Koin scope,
 * building a new wrapper on every invocation.
 */
package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.rateus.RateUsRepository
import ru.melrivel.app2.shared.usecase.rateus.RateUsUseCaseImpl

internal object RateUsUseCaseDefinition : Function2<Scope, ParametersHolder, RateUsUseCaseImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): RateUsUseCaseImpl = RateUsUseCaseImpl(
        scope.get<RateUsRepository>()
    )
}
