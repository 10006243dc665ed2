/*
 * Holds mutable location request settings: update count, two intervals and a priority code.
 */
package ru.melrivel.app2.components.services.location

class MelrivelLocationRequest {
    var numUpdates = 0
    var interval: Long = 0
    var fastestInterval: Long = 0
    var priority = 0

    companion object {
        /**
         * The priority field starts at 0, which matches none of these codes.
         */
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
        const val PRIORITY_LOW_POWER = 104
        const val PRIORITY_NO_POWER = 105
    }
}
