/*
 * Builds a ConvertEvleRenUseCase for Koin from two scope bindings, Clock and
 * ConvertDraftResumeInteractor, ignoring the parameters holder.
 */
package ru.melrivel.app2.di

import draft.ConvertDraftResumeInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.melrivel.app2.shared.usecase.resume.ConvertEvleRenUseCase
import app.time2.Clock

internal object ConvertEvleRenUseCaseFactory : Function2<Scope, ParametersHolder, ConvertEvleRenUseCase> {

  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): ConvertEvleRenUseCase {
    // Named arguments make the two scope.get calls run in the written order, clock first, whatever
    // the constructor's own parameter order is.
    return ConvertEvleRenUseCase(
      clock = scope.get<Clock>(),
      interactor = scope.get<ConvertDraftResumeInteractor>(),
    )
  }

}
