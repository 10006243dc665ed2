/*
 * Supplies EmployersOnlyReader instances to Koin, each built on the FilterRepository resolved from
 * the requesting scope.
 */
package ru.melrivel.app2.features.search.di

import app.search.filter.EmployersOnlyReader
import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmployersOnlyReaderFactory :
  Function2<Scope, ParametersHolder, EmployersOnlyReader> {
  /**
   * The reader sees the same filter data as EmployersOnlyWriter only when FilterRepository
   * resolves to one shared instance.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EmployersOnlyReader =
      EmployersOnlyReader(filterRepository = scope.get<FilterRepository>())
}
