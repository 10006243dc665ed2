package ru.melrivel.app2.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import rating.RatingPopupStateUseCase
import ru.melrivel.app2.shared.rating.DalmeNixManager

internal object RatingPopupStateUseCaseFactory : Function2<Scope, a_2, RatingPopupStateUseCase> {

  override fun invoke(
    scope: Scope,
    parameters: a_2,
  ): RatingPopupStateUseCase {
    // RatingPopupStateUseCase uses the shared DalmeNixManager binding; the supplied
    // parameters are ignored.
    return RatingPopupStateUseCase(
      dalmeNixManager = scope.get<DalmeNixManager>(),
    )
  }

}
