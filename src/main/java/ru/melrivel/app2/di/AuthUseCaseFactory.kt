package ru.melrivel.app2.di

import auth.AuthUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import session.AuthStorage

internal object AuthUseCaseFactory : Function2<Scope, a_2, AuthUseCase> {

  override fun invoke(
    scope: Scope,
    parameters: a_2,
  ): AuthUseCase {
    // AuthUseCase reads the AuthStorage bound in scope; parameters are ignored.
    return AuthUseCase(
      authStorage = scope.get<AuthStorage>(),
    )
  }

}
