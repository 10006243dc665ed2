/*
 * Creates SearchIdentityUseCase for Koin, giving it the FilterRepository that the scope yields
 * when the use case is requested.
 */
package ru.melrivel.app2.features.search.di

import app.searchfilter.identity.SearchIdentityUseCase
import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchIdentityUseCaseFactory :
  Function2<Scope, ParametersHolder, SearchIdentityUseCase> {
  /**
   * Like the other repository-backed factories here, it resolves the repository afresh on each
   * call instead of holding a reference.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchIdentityUseCase =
      SearchIdentityUseCase(filterRepository = scope.get<FilterRepository>())
}
