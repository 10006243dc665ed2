package ru.melrivel.app2.di

import abtest.AbTestTracker
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

internal object AbTestTrackerFactory : Function2<Scope, a_2, AbTestTracker> {

  override fun invoke(
    scope: Scope,
    parameters: a_2,
  ): AbTestTracker {
    // abTestSetting's type is inferred from the AbTestTracker constructor; parameters go unused.
    return AbTestTracker(
      abTestSetting = scope.get(),
    )
  }

}
