/*
 * Builds an AuthUseCase for Koin, handing it the AuthStorage resolved from the scope; the caller's
 * parameters are not consulted.
 */
package ru.melrivel.app2.di

import auth.AuthUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import session.AuthStorage

internal object AuthUseCaseFactory : Function2<Scope, ParametersHolder, AuthUseCase> {

  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): AuthUseCase {
    return AuthUseCase(
      authStorage = scope.get<AuthStorage>(),
    )
  }

}
