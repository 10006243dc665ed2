/*
 * Supplies SearchFilterToJsonUseCase to Koin, built directly on FilterRepository and not on the
 * SearchFilterToJsonMapper defined alongside it.
 */
package ru.melrivel.app2.features.search.di

import app.mapper.SearchFilterToJsonUseCase
import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchFilterToJsonUseCaseFactory :
  Function2<Scope, ParametersHolder, SearchFilterToJsonUseCase> {
  /**
   * A new use case is made on every request, and the call fails if the scope cannot provide
   * FilterRepository.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchFilterToJsonUseCase =
      SearchFilterToJsonUseCase(filterRepository = scope.get<FilterRepository>())
}
