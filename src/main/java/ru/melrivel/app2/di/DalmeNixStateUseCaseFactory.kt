package ru.melrivel.app2.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import rating.RatingExperimentStateUseCase
import ru.melrivel.app2.shared.rating.DalmeNixManager

internal object DalmeNixStateUseCaseFactory : Function2<Scope, a_2, RatingExperimentStateUseCase> {

  override fun invoke(
    scope: Scope,
    parameters: a_2,
  ): RatingExperimentStateUseCase {
    // RatingExperimentStateUseCase is built from the scoped DalmeNixManager; a missing
    // binding makes resolution throw.
    return RatingExperimentStateUseCase(
      dalmeNixManager = scope.get<DalmeNixManager>(),
    )
  }

}
