/*
 * Builds a new AbTestUseCase on each call, passing abTestSetting resolved from the Koin scope;
 * parameters are unused.
 */
package ru.melrivel.app2.di

import abtest.AbTestUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseFactory135 : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, it: ParametersHolder): Any =
    AbTestUseCase(
      abTestSetting = scope.get(),
    )
}
