/*
 * Builds an AbTestTracker for Koin from the scope's setting binding, whose type Kotlin infers from
 * the constructor parameter; parameters are ignored.
 */
package ru.melrivel.app2.di

import abtest.AbTestTracker
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object AbTestTrackerFactory : Function2<Scope, ParametersHolder, AbTestTracker> {

  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): AbTestTracker {
    return AbTestTracker(
      abTestSetting = scope.get(),
    )
  }

}
