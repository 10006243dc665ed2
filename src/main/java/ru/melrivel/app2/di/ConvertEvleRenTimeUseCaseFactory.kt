package ru.melrivel.app2.di

import draft.ConvertDraftResumeInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import resume.ConvertEvleRenTimeUseCase
import app.time2.Clock

internal object ConvertEvleRenTimeUseCaseFactory : Function2<Scope, ParametersHolder, ConvertEvleRenTimeUseCase> {

  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): ConvertEvleRenTimeUseCase {
    // Same dependencies as ConvertEvleRenUseCase, passed by name, so argument order here does
    // not matter.
    return ConvertEvleRenTimeUseCase(
      interactor = scope.get<ConvertDraftResumeInteractor>(),
      clock = scope.get<Clock>(),
    )
  }

}
