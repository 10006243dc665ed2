/*
 * Tells Koin how to build an ApiFilterUseCase, wiring in the SearchFilterApi that the scope
 * resolves at creation time.
 */
package ru.melrivel.app2.features.search.di

import apifilter.ApiFilterUseCase
import app.career.SearchFilterApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiFilterUseCaseFactory :
  Function2<Scope, ParametersHolder, ApiFilterUseCase> {
  /**
   * A missing SearchFilterApi definition makes this call fail, and the ApiFilterUseCase is not
   * created.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ApiFilterUseCase =
      ApiFilterUseCase(searchFilterApi = scope.get<SearchFilterApi>())
}
