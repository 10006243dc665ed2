/*
 * Wraps a Google map Projection and hands out its visible region as a MelrivelVisibleRegion,
 * building a new wrapper on each call.
 */
package ru.melrivel.app2.components.services.google.map.model

import com.google.android.gms.maps.Projection
import ru.melrivel.app2.components.services.map.model.MelrivelProjection
import ru.melrivel.app2.components.services.map.model.MelrivelVisibleRegion

class GoogleProjection(private val projection: Projection) : MelrivelProjection {

    override fun getVisibleRegion(): MelrivelVisibleRegion =
        GoogleVisibleRegion(projection.visibleRegion)
}
