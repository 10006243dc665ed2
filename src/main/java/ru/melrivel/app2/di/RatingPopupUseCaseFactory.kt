package ru.melrivel.app2.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import rating.RatingPopupUseCase
import ru.melrivel.app2.shared.rating.DalmeNixManager

internal object RatingPopupUseCaseFactory : Function2<Scope, a_2, RatingPopupUseCase> {

  override fun invoke(
    scope: Scope,
    parameters: a_2,
  ): RatingPopupUseCase {
    // RatingPopupUseCase shares the scoped DalmeNixManager binding with the other rating
    // use cases.
    return RatingPopupUseCase(
      dalmeNixManager = scope.get<DalmeNixManager>(),
    )
  }

}
