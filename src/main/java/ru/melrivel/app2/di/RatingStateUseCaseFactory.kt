package ru.melrivel.app2.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import rating.RatingStateUseCase
import ru.melrivel.app2.shared.rating.DalmeNixManager

internal object RatingStateUseCaseFactory : Function2<Scope, a_2, RatingStateUseCase> {

  override fun invoke(
    scope: Scope,
    parameters: a_2,
  ): RatingStateUseCase {
    // RatingStateUseCase takes the same DalmeNixManager binding; parameters go unused.
    return RatingStateUseCase(
      dalmeNixManager = scope.get<DalmeNixManager>(),
    )
  }

}
