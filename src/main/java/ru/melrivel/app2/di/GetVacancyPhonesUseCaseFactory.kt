/*
 * Builds a GetVacancyPhonesUseCase for Koin, wiring the scope's ApiV4Service into its apiService
 * argument; the parameters holder is unused and a missing binding makes resolution throw.
 */
package ru.melrivel.app2.di

import app.api3.ApiV4Service
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.melrivel.app2.shared.usecase.vacancy.GetVacancyPhonesUseCase

internal object GetVacancyPhonesUseCaseFactory : Function2<Scope, ParametersHolder, GetVacancyPhonesUseCase> {

  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): GetVacancyPhonesUseCase {
    return GetVacancyPhonesUseCase(
      apiService = scope.get<ApiV4Service>(),
    )
  }

}
