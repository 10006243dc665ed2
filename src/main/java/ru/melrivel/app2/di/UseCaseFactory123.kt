/*
 * Builds a new ClientProvider on each call, resolving dispatcherType from the Koin scope;
 * call-site parameters play no part.
 */
package ru.melrivel.app2.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import phone.ClientProvider

object UseCaseFactory123 : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, it: ParametersHolder): Any =
    ClientProvider(
      dispatcherType = scope.get(),
    )
}
