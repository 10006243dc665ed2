package ru.melrivel.app2.di

import api.ApiService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import store.StoreProvider

internal object StoreProviderFactory : Function2<Scope, a_2, StoreProvider> {

  override fun invoke(
    scope: Scope,
    parameters: a_2,
  ): StoreProvider {
    // StoreProvider is built on the same scoped ApiService type as StoreHolder.
    return StoreProvider(
      apiService = scope.get<ApiService>(),
    )
  }

}
