/*
 * Builds a new ClientHolder on each call, with dispatcherType resolved from the Koin scope; the
 * parameters holder is never read.
 */
package ru.melrivel.app2.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import phone.ClientHolder

object UseCaseFactory121 : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, it: ParametersHolder): Any =
    ClientHolder(
      dispatcherType = scope.get(),
    )
}
