/*
 * Builds a new ScheduleClickListener on each call; its single positional argument is resolved from
 * the scope by the constructor's declared type, and call parameters go unused.
 */
package ru.melrivel.app2.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.features.resume.create.ui.position.ScheduleClickListener

object UseCaseFactory120 : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, it: ParametersHolder): Any =
    ScheduleClickListener(
      scope.get(),
    )
}
