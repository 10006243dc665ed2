/*
 * Lets Koin construct SearchUseCaseB, with FilterRepository as its only dependency, resolved from
 * the requesting scope.
 */
package ru.melrivel.app2.features.search.di

import app.searchfilter.identity.SearchUseCaseB
import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchUseCaseBFactory :
  Function2<Scope, ParametersHolder, SearchUseCaseB> {
  /**
   * The repository comes from the scope at call time, so whichever binding is active then is the
   * one injected.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchUseCaseB =
      SearchUseCaseB(filterRepository = scope.get<FilterRepository>())
}
