/*
 * Builds a new DispatcherType from the actionevents package, taking its action event repository
 * from the Koin scope.
 */
package ru.melrivel.app2.di

import actionevents.DispatcherType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseFactory13 : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, it: ParametersHolder): Any =
    DispatcherType(
      actionEventRepository = scope.get(),
    )
}
