/*
 * Supplies EmployersOnlyWriter instances to Koin and backs each of them with the FilterRepository
 * the scope resolves.
 */
package ru.melrivel.app2.features.search.di

import app.search.filter.EmployersOnlyWriter
import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmployersOnlyWriterFactory :
  Function2<Scope, ParametersHolder, EmployersOnlyWriter> {
  /**
   * A write becomes visible to EmployersOnlyReader only if both factories receive the same
   * FilterRepository instance from the scope.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EmployersOnlyWriter =
      EmployersOnlyWriter(filterRepository = scope.get<FilterRepository>())
}
