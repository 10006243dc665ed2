/*
 * Declares persistence for assorted app values: last known and last search positions, a region id,
 * user tags, screen type, the last feed view time and a first-start flag. Most writes return a
 * Completable and most reads a Single, so nothing happens until a caller subscribes; getUserTags,
 * setFirstStart and isFirstStart run immediately.
 */
package ru.melrivel.app2.components.storage.other

import io.reactivex.Completable
import io.reactivex.Single

import ru.melrivel.app2.components.models.location.DataLatLng
import ru.melrivel.app2.components.storage.data.datasource.Optional
import ru.melrivel.app2.components.storage.data.datasource.UserTagModelStorage

interface OtherStorage {
    fun saveLastKnownPosition(pos: DataLatLng): Completable
    fun loadLastKnownPosition(): Single<Optional<DataLatLng>>

    fun saveLastSearchLocation(loc: DataLatLng): Completable
    fun loadLastSearchLocation(): Single<Optional<DataLatLng>>

    fun saveRegionId(regionId: Long): Completable
    fun getRegionId(): Single<Long>

    fun saveUserTags(userTags: String): Completable
    /**
     * Returns the tag string as it was saved; the two list variants parse that same string.
     */
    fun getUserTagsString(): Single<String>
    fun getUserTagsList(): Single<List<UserTagModelStorage>>
    fun getUserTags(): List<UserTagModelStorage>
    fun removeUserTags(): Completable

    fun saveScreenType(type: String): Completable
    fun getScreenType(): Single<String>

    fun setLastFeedScreenViewTime(time: Long): Completable
    fun getLastFeedScreenViewTime(): Single<Optional<Long>>

    fun setFirstStart()
    fun isFirstStart(): Boolean
}
