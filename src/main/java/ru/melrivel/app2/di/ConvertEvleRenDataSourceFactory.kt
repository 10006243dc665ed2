/*
 * Builds a ConvertEvleRenDataSource for Koin around the ConvertDraftResumeRepository found in the
 * scope, passed as its repository argument; nothing is taken from the parameters holder.
 */
package ru.melrivel.app2.di

import draft.ConvertDraftResumeRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import resume.ConvertEvleRenDataSource

internal object ConvertEvleRenDataSourceFactory : Function2<Scope, ParametersHolder, ConvertEvleRenDataSource> {

  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): ConvertEvleRenDataSource {
    return ConvertEvleRenDataSource(
      repository = scope.get<ConvertDraftResumeRepository>(),
    )
  }

}
