/*
 * Lets Koin construct SearchUseCaseC, passing the FilterRepository that the requesting scope
 * resolves.
 */
package ru.melrivel.app2.features.search.di

import app.searchfilter.identity.SearchUseCaseC
import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchUseCaseCFactory :
  Function2<Scope, ParametersHolder, SearchUseCaseC> {
  /**
   * A new SearchUseCaseC is produced on each call, and a missing repository binding makes
   * resolution fail.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchUseCaseC =
      SearchUseCaseC(filterRepository = scope.get<FilterRepository>())
}
