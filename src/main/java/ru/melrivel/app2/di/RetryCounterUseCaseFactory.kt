/*
 * Builds a RetryCounterUseCase for Koin with the fixed argument 0; neither scope nor parameters
 * are read, so no bindings are needed.
 */
package ru.melrivel.app2.di

import common.RetryCounterUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object RetryCounterUseCaseFactory : Function2<Scope, ParametersHolder, RetryCounterUseCase> {

  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): RetryCounterUseCase {
    return RetryCounterUseCase(0)
  }

}
