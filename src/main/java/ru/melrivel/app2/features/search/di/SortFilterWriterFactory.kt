/*
 * Describes to Koin how SortFilterWriter is built, with the FilterRepository taken from the
 * resolving scope.
 */
package ru.melrivel.app2.features.search.di

import app.search.sortfilter.SortFilterWriter
import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SortFilterWriterFactory :
  Function2<Scope, ParametersHolder, SortFilterWriter> {
  /**
   * Because it writes through this repository, its changes reach SortFilterReader only when both
   * use one repository instance.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SortFilterWriter =
      SortFilterWriter(filterRepository = scope.get<FilterRepository>())
}
