/*
 * Adapts Firebase Remote Config to the RemoteConfigSource contract. The instance comes from the
 * default FirebaseApp under the "firebase" namespace when the source is created. setDefaults wraps
 * the map in a Completable that RemoteConfigDefaultsInitializer carries out, so nothing is applied
 * until it is subscribed.
 */
package app.remoteconfig2

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigComponent
import io.reactivex.internal.operators.completable.CompletableCreate
import remoteconfig.RemoteConfigSource
import ru.melrivel.app2.components.services.google.config.RemoteConfigDefaultsInitializer

class FirebaseRemoteConfigSource : RemoteConfigSource {
    val remoteConfig: FirebaseRemoteConfig =
        FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).get("firebase")

    override fun setDefaults(defaultValues: Map<String, @JvmSuppressWildcards Any>) : CompletableCreate =
        CompletableCreate(RemoteConfigDefaultsInitializer(this, defaultValues))
}
