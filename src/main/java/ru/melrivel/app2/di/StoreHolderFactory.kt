package ru.melrivel.app2.di

import api.ApiService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import store.StoreHolder

internal object StoreHolderFactory : Function2<Scope, a_2, StoreHolder> {

  override fun invoke(
    scope: Scope,
    parameters: a_2,
  ): StoreHolder {
    // StoreHolder is built on the scoped ApiService; parameters are ignored.
    return StoreHolder(
      apiService = scope.get<ApiService>(),
    )
  }

}
