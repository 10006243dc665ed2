/*
 * Builds a new ResumeUseCase from the content package on each call, with its repository resolved
 * from the Koin scope.
 */
package ru.melrivel.app2.di

import content.ResumeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseFactory137 : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, it: ParametersHolder): Any =
    ResumeUseCase(
      repository = scope.get(),
    )
}
