/*
 * Exposes a preferences DataStore through RxJava. Reads take the first emission of the data flow
 * inside rxSingle, and writes run an edit inside rxCompletable, so nothing touches the store until
 * someone subscribes. Positions are stored as Gson JSON strings. Absent entries come back as empty
 * Optionals or fixed defaults, while the first-start flag blocks the calling thread instead of
 * returning a reactive type.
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
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import ru.melrivel.app2.components.models.location.DataLatLng
import java.util.Optional

/**
 * The Java OtherStorage (user tags, positions, region, first start) on the same "OtherStorage"
 * DataStore as OtherStorageImpl, under the same keys where both keep a value.
 */
class OtherStorageRxImpl(private val dataStore: DataStore<Preferences>) : OtherStorage {

    /**
     * These key names are what is persisted. Renaming one leaves values saved under the old name
     * unreachable.
     */
    private companion object {
        val lastKnownPositionKey = stringPreferencesKey("last_known_position")
        val lastSearchPositionKey = stringPreferencesKey("last_search_position")
        val regionIdKey = longPreferencesKey("KEY_REGION_ID")
        val isFirstStartKey = booleanPreferencesKey("is_first_start")
        val lastFeedScreenViewTimeKey = longPreferencesKey("last_feed_screen_view_time")
        val userTagsKey = stringPreferencesKey("user_tags")
        val vacanciesRespondCountKey = intPreferencesKey("vacancies_respond_count")
        val vacanciesCallCountKey = intPreferencesKey("vacancies_call_count")
        val screenTypeKey = stringPreferencesKey("KEY_SCREEN_TYPE")
        /**
         * A single Gson instance serves every position read and write.
         */
        val gson = Gson()
    }

    /**
     * Every subscription reads a fresh snapshot, so a Single subscribed again after a write sees
     * the new value.
     */
    private fun <T : Any> read(block: (Preferences) -> T): Single<T> = rxSingle { block(dataStore.data.first()) }

    /**
     * edit applies the block as one atomic change, and the Completable completes once that change
     * has been persisted.
     */
    private fun write(block: (androidx.datastore.preferences.core.MutablePreferences) -> Unit): Completable =
        rxCompletable { dataStore.edit { block(it) } }

    override fun saveScreenType(type: String): Completable = write { it[screenTypeKey] = type }

    /**
     * A missing entry, a stored JSON null or text Gson cannot parse all yield an empty Optional. A
     * damaged entry therefore reads as no position instead of an error.
     */
    private fun position(json: String?): Optional<DataLatLng> =
        Optional.ofNullable(json?.let { runCatching { gson.fromJson(it, DataLatLng::class.java) }.getOrNull() })

    override fun getLastFeedScreenViewTime(): Single<Optional<Long>> = read { Optional.ofNullable(it[lastFeedScreenViewTimeKey]) }

    override fun setLastFeedScreenViewTime(value: Long): Completable = write { it[lastFeedScreenViewTimeKey] = value }

    // The responses and calls to vacancies counted for the rate-the-app prompt
    override fun getVacanciesRespondCount(): Single<Optional<Int>> = read { Optional.ofNullable(it[vacanciesRespondCountKey]) }

    /**
     * The stored count is replaced, not added to. A caller that increments must read the count
     * first and save the sum.
     */
    override fun saveVacanciesRespondCount(count: Int): Completable = write { it[vacanciesRespondCountKey] = count }

    override fun getVacanciesCallCount(): Single<Optional<Int>> = read { Optional.ofNullable(it[vacanciesCallCountKey]) }

    override fun saveVacanciesCallCount(count: Int): Completable = write { it[vacanciesCallCountKey] = count }

    override fun loadLastKnownPosition(): Single<Optional<DataLatLng>> = read { position(it[lastKnownPositionKey]) }

    /**
     * The position is serialized to JSON, and loadLastKnownPosition parses it back through
     * position.
     */
    override fun saveLastKnownPosition(location: DataLatLng): Completable = write { it[lastKnownPositionKey] = gson.toJson(location) }

    // Moscow (3) while none is saved, as OtherStorageImpl reads it
    override fun getRegionId(): Single<Long> = read { it[regionIdKey] ?: 3L }

    override fun saveRegionId(regionId: Long): Completable = write { it[regionIdKey] = regionId }

    override fun loadLastSearchLocation(): Single<Optional<DataLatLng>> = read { position(it[lastSearchPositionKey]) }

    override fun saveLastSearchLocation(location: DataLatLng): Completable = write { it[lastSearchPositionKey] = gson.toJson(location) }

    /**
     * Blocks the calling thread until a snapshot arrives. It returns true while the key has never
     * been written.
     */
    override fun isFirstStart(): Boolean = runBlocking { dataStore.data.first()[isFirstStartKey] ?: true }

    /**
     * Writes false, after which isFirstStart returns false. Nothing in this class sets the flag
     * back to true.
     */
    override fun setFirstStart() {
        runBlocking { dataStore.edit { it[isFirstStartKey] = false } }
    }

    override fun saveUserTags(json: String): Completable = write { it[userTagsKey] = json }

    // An empty string while no tags are saved
    override fun getUserTagsString(): Single<String> = read { it[userTagsKey] ?: "" }

    /**
     * After removal, getUserTagsString falls back to its empty-string default.
     */
    override fun removeUserTags(): Completable = write { it.remove(userTagsKey) }
}
