/*
 * Implements the config interface over Firebase Remote Config. initialize sets the defaults, then
 * fetches and activates, and the Completable completes or errors from the fetch task's listeners.
 * The getters read the activated values again on every access.
 */
package ru.melrivel.app2.components.services.google.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Completable
import ru.melrivel.app2.components.services.config.MelrivelConfig

class GoogleConfig : MelrivelConfig {
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    override fun initialize(defaultValues : Map<String, Any>) = Completable.create { emitter ->
        remoteConfig.setDefaultsAsync(defaultValues)
        remoteConfig.fetchAndActivate()
            .addOnSuccessListener { emitter.onComplete() }
            .addOnFailureListener {
                emitter.onError(it)
            }
    }

    override val npsEnabled get() = remoteConfig.getBoolean("sendNPSEnabled")
    /**
     * The Long value is narrowed with toInt, so a value outside the Int range is truncated.
     */
    override val npsResponsesCount get() = remoteConfig.getLong("sendNPSResponsesLimit").toInt()
    override val npsCallsCount get() = remoteConfig.getLong("sendNPSCallsLimit").toInt()

    companion object
}
