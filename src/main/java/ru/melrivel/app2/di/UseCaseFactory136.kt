/*
 * Builds a new ScheduleClickListener on each call, constructed the same way as in
 * UseCaseFactory120, with one positional argument resolved from the scope.
 */
package ru.melrivel.app2.di

import ru.melrivel.app2.features.resume.create.ui.position.ScheduleClickListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseFactory136 : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, it: ParametersHolder): Any =
    ScheduleClickListener(
      scope.get(),
    )
}
