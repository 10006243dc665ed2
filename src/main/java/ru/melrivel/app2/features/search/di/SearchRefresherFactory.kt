/*
 * Provides SearchRefresher instances to Koin, each constructed around the FilterRepository
 * resolved from the scope.
 */
package ru.melrivel.app2.features.search.di

import app.searchfilter.identity.SearchRefresher
import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchRefresherFactory :
  Function2<Scope, ParametersHolder, SearchRefresher> {
  /**
   * Resolution fails here if FilterRepository is not defined in a module loaded into the same Koin
   * application.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchRefresher =
      SearchRefresher(filterRepository = scope.get<FilterRepository>())
}
