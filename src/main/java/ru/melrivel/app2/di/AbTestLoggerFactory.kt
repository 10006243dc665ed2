/*
 * Builds an AbTestLogger for Koin, resolving its abTestSetting dependency from the given scope;
 * the parameters holder is never read.
 */
package ru.melrivel.app2.di

import abtest.AbTestLogger
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object AbTestLoggerFactory : Function2<Scope, ParametersHolder, AbTestLogger> {

  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): AbTestLogger {
    return AbTestLogger(
      abTestSetting = scope.get(),
    )
  }

}
