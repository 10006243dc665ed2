/*
 * Builds RemoteWorkFilterCheckUseCase for Koin and injects the FilterRepository taken from the
 * scope that performs the lookup.
 */
package ru.melrivel.app2.features.search.di

import app.searchfilter.RemoteWorkFilterCheckUseCase
import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoteWorkFilterCheckUseCaseFactory :
  Function2<Scope, ParametersHolder, RemoteWorkFilterCheckUseCase> {
  /**
   * The check consults this repository, so it agrees with RemoteWorkFilterUpdateUseCase only when
   * both share one FilterRepository instance.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RemoteWorkFilterCheckUseCase =
      RemoteWorkFilterCheckUseCase(filterRepository = scope.get<FilterRepository>())
}
