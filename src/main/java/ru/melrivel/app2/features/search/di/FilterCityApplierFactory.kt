/*
 * Creates FilterCityApplier objects for Koin and hands each one the FilterRepository available in
 * the resolving scope.
 */
package ru.melrivel.app2.features.search.di

import app.mapper.FilterCityApplier
import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FilterCityApplierFactory :
  Function2<Scope, ParametersHolder, FilterCityApplier> {
  /**
   * The applier works on that repository, so its effects follow whichever FilterRepository binding
   * the scope provides.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FilterCityApplier =
      FilterCityApplier(filterRepository = scope.get<FilterRepository>())
}
