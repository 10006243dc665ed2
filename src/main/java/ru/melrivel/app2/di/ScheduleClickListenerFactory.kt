package ru.melrivel.app2.di

import chat.sync.GeoPointProvider
import ru.melrivel.app2.features.resume.create.ui.position.ScheduleClickListener
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

/**
 * Koin factory that builds a ScheduleClickListener; parameters are ignored, only the
 * GeoPointProvider is resolved from scope.
 */
internal object ScheduleClickListenerFactory : Function2<Scope, a_2, ScheduleClickListener> {

  override fun invoke(
    scope: Scope,
    parameters: a_2,
  ): ScheduleClickListener {
    return ScheduleClickListener(
      geoPointProvider = scope.get<GeoPointProvider>(),
    )
  }

}
