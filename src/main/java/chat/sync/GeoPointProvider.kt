package chat.sync

import Zb.h_2
import ru.melrivel.app2.components.models.DataGeoPoint as GeoPoint
import io.reactivex.Completable
import io.reactivex.Single

interface GeoPointProvider {

    /**
     * A Single emits one GeoPoint or an error per subscription, not ongoing updates.
     */
    val statusStream: Single<GeoPoint>

    fun saveStatus(status: GeoPoint): Completable

    fun deleteStatus(status: GeoPoint): Completable

    suspend fun getLastSyncTime(): Long?

    suspend fun isAvailable(): Boolean

    suspend fun refresh()

    suspend fun setPriority(priority: Int?)

    suspend fun setRetryCount(count: Int?)

    suspend fun waitFor(delay: Long)

    suspend fun scheduleRepeating(interval: Long)

    suspend fun getRepeatInterval(): Long?

    suspend fun scheduleDelayed(delay: Long)

    suspend fun getDelay(): Long?

    suspend fun scheduleAt(time: Long)

    /**
     * Unlike the other getters this returns Any?, so callers must cast it.
     */
    suspend fun getLastRun(): Any?

    suspend fun getNextRun(): Long?

    fun timeoutAfter(duration: Long): Completable

    val syncState: h_2<*>

    suspend fun getAttemptCount(): Int


}
