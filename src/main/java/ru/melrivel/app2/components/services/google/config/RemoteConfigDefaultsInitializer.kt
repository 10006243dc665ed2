/*
 * Turns the default values into a map of strings, wraps it in a JSONObject and puts that into the
 * remote config instance's defaultsCache. The resulting task, or a fallback task, then goes
 * through a ConfigTaskContinuation built from holder. The callback is handed to the adapters at
 * the end of that chain.
 */
package ru.melrivel.app2.components.services.google.config

import app.core.BuilderAppender
import taskutils.TaskFactory
import configtasks.ConfigTaskContinuation
import app.dispatch.MultiListenerAdapter
import adapters.ResultAdapter
import app.remoteconfig2.FirebaseRemoteConfigSource
import configinit.ConfigInitializer
import configinit.ConfigResult

import com.google.android.gms.internal.measurement.X_2
import com.google.android.gms.tasks.Task
import com.google.firebase.concurrent.FirebaseExecutors
import com.google.firebase.remoteconfig.internal.b_2

import org.json.JSONException
import org.json.JSONObject

public class RemoteConfigDefaultsInitializer(
    val holder: FirebaseRemoteConfigSource,
    val defaultValues: Map<String, Any>,
) : ConfigInitializer {

    override fun initialize(callback: ConfigResult) {
        val instance = holder.remoteConfig

        // Every value becomes a string. A ByteArray is decoded as UTF-8 text, and any other value
        // uses toString(), so 5 gives "5" and true gives "true".
        val defaultValuesAsString = HashMap<String, String>()
        for ((key, value) in defaultValues) {
            when (value) {
                is ByteArray -> defaultValuesAsString[key] = String(value)
                else -> defaultValuesAsString[key] = value.toString()
            }
        }
        // A JSONException anywhere in this block does not end initialize. It is passed to X_2.x,
        // and TaskFactory.forResult(null) takes the place of the cache task, so the chain below
        // still runs.
        val setDefaultsTask: Task<Void> = try {
            val containerMiddleware = b_2.c()
            containerMiddleware.a = JSONObject(defaultValuesAsString as Map<*, *>)
            val containerMiddleware1 = containerMiddleware.a()
            instance.defaultsCache.put(containerMiddleware1).r(FirebaseExecutors.a(),
                BuilderAppender(1)
            )
        } catch (jsonexception: JSONException) {
            X_2.x(
                "FirebaseRemoteConfig",
                "The provided defaults map could not be processed.",
                jsonexception
            )
            TaskFactory.forResult(null as Void?)
        }

        // This continuation runs on whichever task the try block produced.
        val continuation =
            setDefaultsTask
                .j(ConfigTaskContinuation(holder, 11))

        continuation
            .g(ResultAdapter(GoogleConfigInitializeCallback(callback), 6))
            .e(MultiListenerAdapter(callback, 6))
    }

}
