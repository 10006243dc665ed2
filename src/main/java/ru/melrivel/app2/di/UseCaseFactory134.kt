/*
 * Builds a new LoginMotivationUseCase on each call, resolving its user repository from the Koin
 * scope; parameters are ignored.
 */
package ru.melrivel.app2.di

import loginmotivation.LoginMotivationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseFactory134 : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, it: ParametersHolder): Any =
    LoginMotivationUseCase(
      userRepository = scope.get(),
    )
}
