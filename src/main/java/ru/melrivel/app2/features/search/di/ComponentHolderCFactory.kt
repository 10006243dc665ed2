/*
 * Builds a ComponentHolderC for Koin from the FilterSource that the current scope resolves.
 */
package ru.melrivel.app2.features.search.di

import app.career.FilterSource
import app.holders.uo.ComponentHolderC
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ComponentHolderCFactory :
  Function2<Scope, ParametersHolder, ComponentHolderC> {
  /**
   * This is the only factory here that depends on FilterSource, so that type must be defined in
   * another loaded module.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ComponentHolderC =
      ComponentHolderC(filterSource = scope.get<FilterSource>())
}
