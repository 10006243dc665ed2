/*
 * Builds a StoreProvider for Koin from the same ApiService binding that StoreHolderFactory
 * resolves; supplied parameters are ignored.
 */
package ru.melrivel.app2.di

import api.ApiService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import store.StoreProvider

internal object StoreProviderFactory : Function2<Scope, ParametersHolder, StoreProvider> {

  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): StoreProvider {
    return StoreProvider(
      apiService = scope.get<ApiService>(),
    )
  }

}
