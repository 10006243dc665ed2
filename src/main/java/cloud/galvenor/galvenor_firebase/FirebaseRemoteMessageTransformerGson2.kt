/*
 * A singleton zero-argument function that builds a new default Gson instance on every call.
 */
package cloud.galvenor.galvenor_firebase

import com.google.gson.Gson
import kotlin.jvm.internal.Lambda

private object FirebaseRemoteMessageTransformerGson2 : Lambda<Gson>(0), () -> Gson {

    override fun invoke(): Gson {
        return Gson()
    }

}
