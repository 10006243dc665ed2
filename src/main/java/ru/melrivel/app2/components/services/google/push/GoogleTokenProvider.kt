/*
 * Fetches the Firebase instance token asynchronously and emits it as a Maybe paired with the
 * PLATFORM label. Firebase task success and failure map to the emitter.
 */
package ru.melrivel.app2.components.services.google.push

import android.content.Context
import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.Maybe
import kotlin.Pair
import ru.melrivel.app2.components.services.push.TokenProvider

class GoogleTokenProvider(
    val context: Context
) : TokenProvider {

    companion object {

        const val PLATFORM = "android"
    }

    override fun getToken(): Maybe<Pair<String, String>> {
        return Maybe.create<String> { emitter ->
            FirebaseInstanceId.getInstance().instanceId
                .addOnSuccessListener { emitter.onSuccess(it.token) }
                .addOnFailureListener { emitter.onError(it) }
        }.map { PLATFORM to it }
    }
}
