/*
 * Delegates initialization to a Strategy assigned beforehand. Calling initialize before strategy
 * is set throws UninitializedPropertyAccessException.
 */
package ru.melrivel.app2.components.services.map

import android.content.Context

object MelrivelMapsInitializer {

    interface Strategy {
        fun initialize(context: Context): Int
    }

    lateinit var strategy: Strategy

    fun initialize(
        context: Context
    ): Int {
        return strategy.initialize(context)
    }
}
