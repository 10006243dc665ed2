/*
 * Describes to Koin how SortFilterReader is built, drawing FilterRepository from the scope that
 * asks for it.
 */
package ru.melrivel.app2.features.search.di

import app.search.sortfilter.SortFilterReader
import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SortFilterReaderFactory :
  Function2<Scope, ParametersHolder, SortFilterReader> {
  /**
   * The reader returns what SortFilterWriter stored only if the scope binds FilterRepository to a
   * single shared instance.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SortFilterReader =
      SortFilterReader(filterRepository = scope.get<FilterRepository>())
}
