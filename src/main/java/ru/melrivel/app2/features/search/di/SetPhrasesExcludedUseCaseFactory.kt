/*
 * Produces SetPhrasesExcludedUseCase for Koin and connects it to the FilterRepository that the
 * injecting scope provides.
 */
package ru.melrivel.app2.features.search.di

import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import searchfilter.SetPhrasesExcludedUseCase

internal object SetPhrasesExcludedUseCaseFactory :
  Function2<Scope, ParametersHolder, SetPhrasesExcludedUseCase> {
  /**
   * What this use case stores becomes readable through GetPhrasesExcludedUseCase only when both
   * receive the same FilterRepository instance.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SetPhrasesExcludedUseCase =
      SetPhrasesExcludedUseCase(filterRepository = scope.get<FilterRepository>())
}
