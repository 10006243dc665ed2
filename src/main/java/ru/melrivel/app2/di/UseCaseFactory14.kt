/*
 * Builds a new TextUseCase on each call, with textProvider resolved from the Koin scope;
 * parameters are ignored.
 */
package ru.melrivel.app2.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import texts.TextUseCase

object UseCaseFactory14 : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, it: ParametersHolder): Any =
    TextUseCase(
      textProvider = scope.get(),
    )
}
