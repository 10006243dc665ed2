/*
 * Builds a StoreHolder for Koin, passing the ApiService resolved from the scope as apiService; the
 * parameters holder is never read.
 */
package ru.melrivel.app2.di

import api.ApiService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import store.StoreHolder

internal object StoreHolderFactory : Function2<Scope, ParametersHolder, StoreHolder> {

  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): StoreHolder {
    return StoreHolder(
      apiService = scope.get<ApiService>(),
    )
  }

}
