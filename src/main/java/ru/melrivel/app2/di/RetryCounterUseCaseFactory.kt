package ru.melrivel.app2.di

import common.RetryCounterUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

internal object RetryCounterUseCaseFactory : Function2<Scope, a_2, RetryCounterUseCase> {

  override fun invoke(
    scope: Scope,
    parameters: a_2,
  ): RetryCounterUseCase {
    // Each instance starts its count at zero; parameters cannot seed another value.
    return RetryCounterUseCase(0)
  }

}
