/*
 * Declares one persisted store reached in two ways. Positions and the region id go through RxJava
 * Single and Completable, whose results arrive only on subscription. The flags, counts and
 * timestamps go through suspend calls made from a coroutine.
 */
package storage

import io.reactivex.Completable
import io.reactivex.Single
import ru.melrivel.app2.components.models.DataGeoPoint
import java.util.Optional

/**
 * The DataStore-backed other storage (ru.melrivel.app2.shared.storage.other.OtherStorageImpl):
 * positions, region id, first start and the popup/update/push-token timestamps.
 */
interface OtherStorage {

    /**
     * An empty Optional stands for no stored position, so callers test it instead of getting null.
     */
    fun loadLastKnownPosition(): Single<Optional<DataGeoPoint>>

    fun saveLastKnownPosition(location: DataGeoPoint): Completable

    fun saveLastSearchLocation(location: DataGeoPoint): Completable

    suspend fun isFirstStart(): Boolean

    suspend fun setFirstStart()

    suspend fun getRegionId(): Long

    fun saveRegionId(regionId: Long): Completable

    /**
     * A Single yields one value per subscription, so it does not follow later saveRegionId calls.
     */
    fun observeRegionId(): Single<Long>

    suspend fun getUserAgreementsPopupLastShown(): Long

    suspend fun setUserAgreementsPopupShown(time: Long)

    suspend fun getNewsPopupLastShown(): Long

    suspend fun setNewsPopupShown(time: Long)

    suspend fun getAppUpdateLastClosedTime(): Long

    suspend fun setAppUpdateClosed(time: Long)

    suspend fun setAppUpdateVersionCount(count: Int?)

    suspend fun getAppUpdateVersionCount(): Int?

    suspend fun getAppForceUpdateVersion(): Int?

    suspend fun setAppForceUpdateVersion(version: Int?)

    suspend fun getPushTokenLastUpdate(): Long

    suspend fun setPushTokenLastUpdate(time: Long)
}
