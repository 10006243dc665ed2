/*
 * Tells Koin how to build an ApiFilterInteractor by pulling the SearchFilterApi that the resolving
 * scope already provides.
 */
package ru.melrivel.app2.features.search.di

import apifilter.ApiFilterInteractor
import app.career.SearchFilterApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiFilterInteractorFactory :
  Function2<Scope, ParametersHolder, ApiFilterInteractor> {
  /**
   * Koin calls this on every request, and resolution fails if no SearchFilterApi definition is
   * reachable.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ApiFilterInteractor =
      ApiFilterInteractor(searchFilterApi = scope.get<SearchFilterApi>())
}
