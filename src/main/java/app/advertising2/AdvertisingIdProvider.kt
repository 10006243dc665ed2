package app.advertising2

import io.reactivex.internal.operators.single.SingleFromCallable
import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.internal.operators.single.SingleCache
import ru.melrivel.app2.shared.repository.advertising.AdvertisingRepository

class AdvertisingIdProvider(
        private val context: Context
) : AdvertisingRepository {

    // Cached so the advertising id is requested again only after a failed request
    @Volatile
    private var singleGetGAID = newGAIDCache()

    private fun newGAIDCache(): SingleCache<String> = SingleCache(SingleFromCallable {
        // Blocks while fetching, so the request must not run on the main thread.
        AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
    })

    /**
     * Every caller shares the same cached result.
     */
    override fun getGAID(): io.reactivex.Single<String> {
        val cache = singleGetGAID
        return cache.doOnError {
            synchronized(this) {
                if (singleGetGAID === cache) singleGetGAID = newGAIDCache()
            }
        }
    }
}
