/*
 * Exposes remote feature settings, the NPS switch and limits, readable after an asynchronous
 * initialize with default values.
 */
package ru.melrivel.app2.components.services.config

import io.reactivex.Completable

interface MelrivelConfig {
    fun initialize(defaultValues : Map<String, Any> = mapOf()) : Completable

    val npsEnabled : Boolean
    val npsResponsesCount : Int
    val npsCallsCount : Int
}
