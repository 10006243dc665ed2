/*
 * Builds a new ServiceWrapper on each call, passing respondsRepository resolved from the Koin
 * scope; parameters are unused.
 */
package ru.melrivel.app2.di

import appset.ServiceWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseFactory128 : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, it: ParametersHolder): Any =
    ServiceWrapper(
      respondsRepository = scope.get(),
    )
}
