/*
 * Lets Koin create SearchConfigUseCase, which needs no dependencies from the scope.
 */
package ru.melrivel.app2.features.search.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import searchconfig.SearchConfigUseCase

internal object SearchConfigUseCaseFactory :
  Function2<Scope, ParametersHolder, SearchConfigUseCase> {
  /**
   * The scope is not used at all, so this definition resolves even when no other search bindings
   * are loaded.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchConfigUseCase = SearchConfigUseCase()
}
