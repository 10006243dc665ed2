/*
 * Builds a new ClientWrapper on each call, resolving dispatcherType from the Koin scope; call-site
 * parameters play no part.
 */
package ru.melrivel.app2.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import phone.ClientWrapper

object UseCaseFactory122 : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, it: ParametersHolder): Any =
    ClientWrapper(
      dispatcherType = scope.get(),
    )
}
