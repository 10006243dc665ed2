/*
 * Builds a new DispatcherType from the responses package, with responseApi resolved from the Koin
 * scope on each call.
 */
package ru.melrivel.app2.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import responses.DispatcherType

object UseCaseFactory127 : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, it: ParametersHolder): Any =
    DispatcherType(
      responseApi = scope.get(),
    )
}
