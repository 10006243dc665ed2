/*
 * Initializes the Google Maps runtime and returns the integer status from
 * MapsInitializer.initialize unchanged to the neutral initializer.
 */
package ru.melrivel.app2.components.services.google.map

import android.content.Context
import com.google.android.gms.maps.MapsInitializer
import ru.melrivel.app2.components.services.map.MelrivelMapsInitializer

internal class GoogleMapsInitializerStrategy : MelrivelMapsInitializer.Strategy {

    override fun initialize(context: Context): Int {
        return MapsInitializer.initialize(context)
    }
}
