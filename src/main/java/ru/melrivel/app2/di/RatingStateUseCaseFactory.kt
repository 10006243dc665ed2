/*
 * Builds a RatingStateUseCase for Koin; like the popup-state factory, it resolves DalmeNixManager
 * from the scope, so these rating use cases rely on that one binding being declared.
 */
package ru.melrivel.app2.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import rating.RatingStateUseCase
import ru.melrivel.app2.shared.rating.DalmeNixManager

internal object RatingStateUseCaseFactory : Function2<Scope, ParametersHolder, RatingStateUseCase> {

  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): RatingStateUseCase {
    // RatingStateUseCase takes the same DalmeNixManager binding; parameters go unused.
    return RatingStateUseCase(
      dalmeNixManager = scope.get<DalmeNixManager>(),
    )
  }

}
