/*
 * Builds a new RespondsUseCaseImpl on each call; the repository lookup names RespondsRepository
 * explicitly instead of relying on type inference, and call parameters are unused.
 */
package ru.melrivel.app2.di

import ru.melrivel.app2.shared.repository.responds.RespondsRepository
import ru.melrivel.app2.shared.usecase.responds.RespondsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseFactory125 : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, it: ParametersHolder): Any =
    RespondsUseCaseImpl(
      repository = scope.get<RespondsRepository>(),
    )
}
