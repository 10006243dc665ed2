/*
 * Declares a contract that mixes two async styles: DataGeoPoint values are read, saved and deleted
 * through RxJava Single and Completable, while sync timing, retry, priority and scheduling
 * settings are read and set through suspend functions. The interface itself fixes no call order or
 * shared state.
 */
package chat.sync

import Zb.h_2
import ru.melrivel.app2.components.models.DataGeoPoint
import io.reactivex.Completable
import io.reactivex.Single

interface GeoPointProvider {

    /**
     * A Single emits one DataGeoPoint or an error per subscription, not ongoing updates.
     */
    val statusStream: Single<DataGeoPoint>

    fun saveStatus(status: DataGeoPoint): Completable

    fun deleteStatus(status: DataGeoPoint): Completable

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

    suspend fun getLastRun(): Any?

    suspend fun getNextRun(): Long?

    fun timeoutAfter(duration: Long): Completable

    val syncState: h_2<*>

    suspend fun getAttemptCount(): Int


}
