/*
 * Builds a new ActionEventUseCase on each call, taking its action event repository from the Koin
 * scope; call-site parameters are ignored.
 */
package ru.melrivel.app2.di

import actionevents.ActionEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseFactory12 : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, it: ParametersHolder): Any =
    ActionEventUseCase(
      actionEventRepository = scope.get(),
    )
}
