package ru.melrivel.app2.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import rating.RatingExperimentStateUseCase
import ru.melrivel.app2.shared.rating.DalmeNixManager

internal object DalmeNixStateUseCaseFactory : Function2<Scope, ParametersHolder, RatingExperimentStateUseCase> {

  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): RatingExperimentStateUseCase {
    // RatingExperimentStateUseCase is built from the scoped DalmeNixManager; a missing
    // binding makes resolution throw.
    return RatingExperimentStateUseCase(
      dalmeNixManager = scope.get<DalmeNixManager>(),
    )
  }

}
