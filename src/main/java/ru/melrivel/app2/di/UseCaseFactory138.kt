/*
 * Builds a new NewsTimeRepository on each call, passing geoPointProvider resolved from the Koin
 * scope; call-site parameters are unused.
 */
package ru.melrivel.app2.di

import content.NewsTimeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseFactory138 : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, it: ParametersHolder): Any =
    NewsTimeRepository(
      geoPointProvider = scope.get(),
    )
}
