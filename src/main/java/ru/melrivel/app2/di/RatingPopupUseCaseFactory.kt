package ru.melrivel.app2.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import rating.RatingPopupUseCase
import ru.melrivel.app2.shared.rating.DalmeNixManager

internal object RatingPopupUseCaseFactory : Function2<Scope, ParametersHolder, RatingPopupUseCase> {

  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): RatingPopupUseCase {
    // RatingPopupUseCase shares the scoped DalmeNixManager binding with the other rating
    // use cases.
    return RatingPopupUseCase(
      dalmeNixManager = scope.get<DalmeNixManager>(),
    )
  }

}
