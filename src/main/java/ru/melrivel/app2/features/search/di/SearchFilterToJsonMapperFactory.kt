/*
 * Registers how SearchFilterToJsonMapper is made, handing it the FilterRepository that the
 * resolving scope returns.
 */
package ru.melrivel.app2.features.search.di

import app.mapper.SearchFilterToJsonMapper
import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchFilterToJsonMapperFactory :
  Function2<Scope, ParametersHolder, SearchFilterToJsonMapper> {
  /**
   * The mapper's output depends on the repository's state when it runs, not on the moment this
   * factory is invoked.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchFilterToJsonMapper =
      SearchFilterToJsonMapper(filterRepository = scope.get<FilterRepository>())
}
