/*
 * Produces GetPhrasesExcludedUseCase for Koin, backing it with the FilterRepository that the scope
 * resolves at injection time.
 */
package ru.melrivel.app2.features.search.di

import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import searchfilter.GetPhrasesExcludedUseCase

internal object GetPhrasesExcludedUseCaseFactory :
  Function2<Scope, ParametersHolder, GetPhrasesExcludedUseCase> {
  /**
   * The phrases it reads reflect SetPhrasesExcludedUseCase writes only if both use cases get the
   * same repository instance.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetPhrasesExcludedUseCase =
      GetPhrasesExcludedUseCase(filterRepository = scope.get<FilterRepository>())
}
