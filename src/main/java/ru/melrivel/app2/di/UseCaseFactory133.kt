/*
 * Builds a new GetLoginMotivationDialogUseCase on each call; the user and login motivation
 * repositories are two separate scope lookups, each resolved by its parameter's type.
 */
package ru.melrivel.app2.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.usecase.auth.GetLoginMotivationDialogUseCase

object UseCaseFactory133 : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, it: ParametersHolder): Any =
    GetLoginMotivationDialogUseCase(
      userRepository = scope.get(),
      loginMotivationRepository = scope.get(),
    )
}
