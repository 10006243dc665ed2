/*
 * Builds an AbTestUseCase for Koin, naming AbTestSetting explicitly in scope.get so the requested
 * type does not rest on inference; parameters go unused.
 */
package ru.melrivel.app2.di

import abtest.AbTestUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.melrivel.plugin.abtest.AbTestSetting

internal object AbTestUseCaseFactory : Function2<Scope, ParametersHolder, AbTestUseCase> {

  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): AbTestUseCase {
    return AbTestUseCase(
      abTestSetting = scope.get<AbTestSetting>(),
    )
  }

}
