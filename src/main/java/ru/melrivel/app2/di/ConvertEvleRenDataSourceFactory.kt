package ru.melrivel.app2.di

import draft.ConvertDraftResumeRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import resume.ConvertEvleRenDataSource

internal object ConvertEvleRenDataSourceFactory : Function2<Scope, a_2, ConvertEvleRenDataSource> {

  override fun invoke(
    scope: Scope,
    parameters: a_2,
  ): ConvertEvleRenDataSource {
    // Wraps the scoped ConvertDraftResumeRepository; a missing binding makes scope.get throw at
    // resolution time.
    return ConvertEvleRenDataSource(
      repository = scope.get<ConvertDraftResumeRepository>(),
    )
  }

}
