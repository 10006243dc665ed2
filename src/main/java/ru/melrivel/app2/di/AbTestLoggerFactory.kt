package ru.melrivel.app2.di

import abtest.AbTestLogger
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

internal object AbTestLoggerFactory : Function2<Scope, a_2, AbTestLogger> {

  override fun invoke(
    scope: Scope,
    parameters: a_2,
  ): AbTestLogger {
    // abTestSetting's type is inferred from the AbTestLogger constructor; parameters go unused.
    return AbTestLogger(
      abTestSetting = scope.get(),
    )
  }

}
