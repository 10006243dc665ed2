/*
 * Sets a Google Maps strategy on MelrivelMapsInitializer, then runs its initialization with the
 * given context, all inside one run block on that object.
 */
package ru.melrivel.app2.di

import android.content.Context
import ru.melrivel.app2.components.services.google.map.GoogleMapsInitializerStrategy
import ru.melrivel.app2.components.services.map.MelrivelMapsInitializer

class ServicesInitializer {
    companion object {

        @JvmStatic
        fun initialize(context: Context) {
            MelrivelMapsInitializer.run {
                strategy = GoogleMapsInitializerStrategy()
                initialize(context)
            }
        }
    }
}
