/*
 * Describes to Koin how a FilterStateInteractor is made, with FilterRepository as its only
 * dependency.
 */
package ru.melrivel.app2.features.search.di

import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import filterstate.FilterStateInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FilterStateInteractorFactory :
  Function2<Scope, ParametersHolder, FilterStateInteractor> {
  /**
   * The scope resolves FilterRepository here on each call, and a missing binding stops creation
   * with a Koin resolution error.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FilterStateInteractor =
      FilterStateInteractor(filterRepository = scope.get<FilterRepository>())
}
