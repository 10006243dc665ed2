/*
 * Builds a new MultiChooseSecondaryClickListener on each call; its sole positional argument comes
 * from the scope by declared type, and parameters are ignored.
 */
package ru.melrivel.app2.di

import ru.melrivel.app2.features.resume.create.ui.position.MultiChooseSecondaryClickListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseFactory126 : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, it: ParametersHolder): Any =
    MultiChooseSecondaryClickListener(
      scope.get(),
    )
}
