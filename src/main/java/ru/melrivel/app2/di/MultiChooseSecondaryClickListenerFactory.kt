/*
 * Builds a MultiChooseSecondaryClickListener for Koin from two scope bindings, Clock and
 * GeoPointProvider; the latter is the chat.sync type, distinct from geo.GeoPointProvider, so each
 * needs its own definition.
 */
package ru.melrivel.app2.di

import chat.sync.GeoPointProvider
import ru.melrivel.app2.features.resume.create.ui.position.MultiChooseSecondaryClickListener
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.time2.Clock

internal object MultiChooseSecondaryClickListenerFactory : Function2<Scope, ParametersHolder, MultiChooseSecondaryClickListener> {

  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): MultiChooseSecondaryClickListener {
    return MultiChooseSecondaryClickListener(
      clock = scope.get<Clock>(),
      geoPointProvider = scope.get<GeoPointProvider>(),
    )
  }

}
