/*
 * Builds a RatingPopupStateUseCase for Koin; its only input comes from the scope, so registering
 * it needs a DalmeNixManager definition visible from that scope, or resolution throws.
 */
package ru.melrivel.app2.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import rating.RatingPopupStateUseCase
import ru.melrivel.app2.shared.rating.DalmeNixManager

internal object RatingPopupStateUseCaseFactory : Function2<Scope, ParametersHolder, RatingPopupStateUseCase> {

  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): RatingPopupStateUseCase {
    // RatingPopupStateUseCase uses the shared DalmeNixManager binding; the supplied
    // parameters are ignored.
    return RatingPopupStateUseCase(
      dalmeNixManager = scope.get<DalmeNixManager>(),
    )
  }

}
