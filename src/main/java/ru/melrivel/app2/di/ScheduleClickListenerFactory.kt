/*
 * Builds a ScheduleClickListener for Koin from the chat.sync GeoPointProvider binding in the
 * scope; unlike MultiChooseSecondaryClickListener in the same package, it takes no Clock.
 */
package ru.melrivel.app2.di

import chat.sync.GeoPointProvider
import ru.melrivel.app2.features.resume.create.ui.position.ScheduleClickListener
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ScheduleClickListenerFactory : Function2<Scope, ParametersHolder, ScheduleClickListener> {

  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): ScheduleClickListener {
    return ScheduleClickListener(
      geoPointProvider = scope.get<GeoPointProvider>(),
    )
  }

}
