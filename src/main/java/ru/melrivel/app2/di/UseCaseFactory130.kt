/*
 * Builds a new ResumeViewsUseCase on each call, resolving its resume views repository from the
 * Koin scope; parameters are ignored.
 */
package ru.melrivel.app2.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resumeviews.ResumeViewsUseCase

object UseCaseFactory130 : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, it: ParametersHolder): Any =
    ResumeViewsUseCase(
      resumeViewsRepository = scope.get(),
    )
}
