/*
 * Builds a new NewsPopupUseCase on each call, passing geoPointProvider resolved from the Koin
 * scope; call-site parameters are never read.
 */
package ru.melrivel.app2.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.usecase.news.NewsPopupUseCase

object UseCaseFactory139 : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, it: ParametersHolder): Any =
    NewsPopupUseCase(
      geoPointProvider = scope.get(),
    )
}
