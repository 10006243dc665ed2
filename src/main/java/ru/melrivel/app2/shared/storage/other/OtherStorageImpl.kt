/*
 * Keeps app-level settings in a Preferences DataStore: map points as Gson JSON strings, the region
 * id, a first-start flag, several timestamps and two update version numbers. Each read takes the
 * first value of dataStore.data and puts a default in place of a missing key, so a read gives the
 * current value and does not follow later changes. Suspend methods serve coroutine callers, while
 * the Single and Completable methods wrap the same DataStore calls for RxJava callers through
 * asObservable and rxCompletable. Nullable Ints are stored as -1, because a preference can't hold
 * null.
 */
package ru.melrivel.app2.shared.storage.other

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxCompletable
import java.util.Optional
import storage.OtherStorage
import ru.melrivel.app2.components.models.DataGeoPoint

class OtherStorageImpl(
    private val dataStore: DataStore<Preferences>,
) : OtherStorage {
    /**
     * The string names are the keys already saved on the device, so renaming one leaves its stored
     * value unread.
     */
    companion object {
        private val lastKnownPositionKey = stringPreferencesKey("last_known_position")
        private val lastSearchPositionKey = stringPreferencesKey("last_search_position")
        private val regionIdKey = longPreferencesKey("KEY_REGION_ID")
        private val isFirstStartKey = booleanPreferencesKey("is_first_start")
        private val userAgreementsPopupLastShownKey = longPreferencesKey("user_agreements_popup_last_shown")
        private val newsPopupLastShownKey = longPreferencesKey("news_popup_last_shown")
        private val pushTokenLastUpdateKey = longPreferencesKey("push_token_last_update")
        private val appUpdateClosedTimeKey = longPreferencesKey("app_update_closed_time")
        private val appUpdateVersionCountKey = intPreferencesKey("app_update_version_count")
        private val appForceUpdateVersionKey = intPreferencesKey("app_force_update_version")
    }

    override fun loadLastKnownPosition(): Single<Optional<DataGeoPoint>> {
        // A missing key becomes "", and Gson returns null for empty input, so a position never
        // saved comes back as Optional.empty() and not as an error; the "" given to first() is
        // only used if the flow ends without a value.
        return dataStore.data
            .map { it[lastKnownPositionKey] ?: "" }
            .asObservable()
            .first("")
            .map { str -> Optional.ofNullable(Gson().fromJson<DataGeoPoint>(str, object : TypeToken<DataGeoPoint>() {}.type)) }
    }

    override fun saveLastSearchLocation(location: DataGeoPoint): Completable {
        return rxCompletable {
            // Stored apart from lastKnownPositionKey, so saving a search location leaves the value
            // of loadLastKnownPosition as it was.
            dataStore.edit { it[lastSearchPositionKey] = Gson().toJson(location) }
        }
    }

    /**
     * A missing flag counts as true, so this gives true until setFirstStart has written false.
     */
    override suspend fun isFirstStart(): Boolean = dataStore.data.map { it[isFirstStartKey] ?: true }.first()

    override fun saveLastKnownPosition(location: DataGeoPoint): Completable {
        return rxCompletable {
            dataStore.edit { it[lastKnownPositionKey] = Gson().toJson(location) }
        }
    }

    /**
     * 0L means the popup has not been shown, and the newer timestamp getters use the same default.
     */
    override suspend fun getUserAgreementsPopupLastShown(): Long = dataStore.data.map { it[userAgreementsPopupLastShownKey] ?: 0L }.first()

    override suspend fun setFirstStart() {
        dataStore.edit {
            it[isFirstStartKey] = false
        }
    }

    override suspend fun setNewsPopupShown(time: Long) {
        dataStore.edit {
            it[newsPopupLastShownKey] = time
        }
    }

    // Region 3 is used when no region has been saved yet
    override suspend fun getRegionId(): Long = dataStore.data.map { it[regionIdKey] ?: 3L }.first()

    override suspend fun setUserAgreementsPopupShown(time: Long) {
        dataStore.edit {
            it[userAgreementsPopupLastShownKey] = time
        }
    }

    override suspend fun setAppUpdateClosed(time: Long) {
        dataStore.edit { it[appUpdateClosedTimeKey] = time }
    }

    override suspend fun setAppUpdateVersionCount(count: Int?) {
        // A null count is written as -1, since the DataStore cannot store null.
        dataStore.edit { it[appUpdateVersionCountKey] = count ?: -1 }
    }

    /**
     * A stored -1 reads back as null, as in getAppForceUpdateVersion.
     */
    override suspend fun getAppUpdateVersionCount(): Int? {
        return dataStore.data.map {
            // takeIf on a missing key also gives null, so an unset key and a stored -1 both read
            // as null, while 0 or 2 come back unchanged.
            it[appUpdateVersionCountKey].takeIf { key -> key != -1 }
        }.first()
    }

    override suspend fun getPushTokenLastUpdate(): Long {
        return dataStore.data.map { it[pushTokenLastUpdateKey] ?: 0L }.first()
    }

    override suspend fun getNewsPopupLastShown(): Long {
        return dataStore.data.map { it[newsPopupLastShownKey] ?: 0L }.first()
    }

    override suspend fun getAppForceUpdateVersion(): Int? {
        return dataStore.data.map {
            it[appForceUpdateVersionKey].takeIf { key -> key != -1 }
        }.first()
    }

    override fun saveRegionId(regionId: Long): Completable {
        return rxCompletable {
            dataStore.edit { it[regionIdKey] = regionId }
        }
    }

    override suspend fun getAppUpdateLastClosedTime(): Long {
        return dataStore.data.map { it[appUpdateClosedTimeKey] ?: 0L }.first()
    }

    override fun observeRegionId(): Single<Long> {
        // Uses the same fallback as getRegionId, and the Single ends after its first value, so a
        // later saveRegionId does not reach a subscriber that is already running.
        return dataStore.data.map { it[regionIdKey] ?: 3L }.asObservable().first(3L)
    }

    override suspend fun setPushTokenLastUpdate(time: Long) {
        dataStore.edit { it[pushTokenLastUpdateKey] = time }
    }

    override suspend fun setAppForceUpdateVersion(version: Int?) {
        // A caller who passes -1 gets null back from getAppForceUpdateVersion, just as if they had
        // passed null.
        dataStore.edit { it[appForceUpdateVersionKey] = version ?: -1 }
    }
}
