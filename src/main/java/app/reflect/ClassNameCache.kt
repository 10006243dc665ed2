/*
 * Caches class names in a concurrent map keyed by class reference, so a name is worked out only on
 * a cache miss.
 */
package app.reflect

import reflection.KClassRef
import com.google.android.play.core.appupdate.c_2
import java.util.concurrent.ConcurrentHashMap

object ClassNameCache {

    @PublishedApi
    internal val cache = ConcurrentHashMap<KClassRef<*>, String?>()

    @PublishedApi
    internal fun nameOf(kArg: KClassRef<*>): String? {
        var name: String? = cache[kArg]

        // On a miss the name is read through c_2.p and stored for later calls.
        if (name == null) {
            name = c_2.p(kArg).name
            cache[kArg] = name
        }

        return name
    }
}
