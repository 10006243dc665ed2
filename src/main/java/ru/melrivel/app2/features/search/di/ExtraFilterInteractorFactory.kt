/*
 * Creates an ExtraFilterInteractor for Koin, passing in the FilterRepository that the scope holds
 * when the interactor is requested.
 */
package ru.melrivel.app2.features.search.di

import filterextra.ExtraFilterInteractor
import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExtraFilterInteractorFactory :
  Function2<Scope, ParametersHolder, ExtraFilterInteractor> {
  /**
   * The repository is looked up on each invocation rather than cached, so scope changes apply to
   * later instances.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ExtraFilterInteractor =
      ExtraFilterInteractor(filterRepository = scope.get<FilterRepository>())
}
