/*
 * Implements OtherStorage on a single SharedPreferences instance, using a fixed key for each
 * value. Positions are written as Gson JSON, user tags as a JSON string supplied by the caller,
 * and numbers, strings and the flag as native preference types. Rx methods do their work only when
 * subscribed, and every write uses apply(), so the disk write finishes asynchronously.
 */
package ru.melrivel.app2.components.storage.other

import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Completable
import io.reactivex.Single

import ru.melrivel.app2.components.models.location.DataLatLng
import ru.melrivel.app2.components.storage.data.datasource.Optional
import ru.melrivel.app2.components.storage.data.datasource.UserTagModelStorage
import ru.melrivel.app2.components.storage.extensions.asOptional

class OtherStorageImpl(private val sp: SharedPreferences) : OtherStorage {

    companion object {
        private const val KEY_LAST_KNOWN_POSITION = "last_known_position"
        private const val KEY_LAST_SEARCH_POSITION = "last_search_position"
        private const val KEY_REGION_ID = "KEY_REGION_ID"
        private const val KEY_USER_TAGS = "KEY_USER_TAGS"
        private const val KEY_SCREEN_TYPE = "KEY_SCREEN_TYPE"
        private const val KEY_LAST_FEED_SCREEN_VIEW_TIME = "last_feed_screen_view_time"
        private const val KEY_IS_FIRST_START = "is_first_start"
        /**
         * getRegionId returns this value when no region id has been saved; unlike the other
         * constants it is public.
         */
        const val DEFAULT_VALUE_REGION_ID = 3L
        private const val DEFAULT_SCREEN_TYPE = "UNKNOWN"
    }

    override fun saveLastKnownPosition(pos: DataLatLng): Completable {
        return Completable.fromAction {
            sp.edit().putString(KEY_LAST_KNOWN_POSITION, Gson().toJson(pos)).apply()
        }
    }

    override fun loadLastKnownPosition(): Single<Optional<DataLatLng>> {
        // Single.create reports a parse exception thrown here as an error of the Single.
        return Single.create { emitter ->
            val latLng = Gson().fromJson<DataLatLng>(
                sp.getString(KEY_LAST_KNOWN_POSITION, null),
                object : TypeToken<DataLatLng>() {}.type
            )
            // When the key is missing, Gson receives null and returns null, so the emitted
            // Optional holds null.
            emitter.onSuccess(Optional(latLng))
        }
    }

    override fun saveLastSearchLocation(loc: DataLatLng): Completable {
        return Completable.fromAction {
            sp.edit().putString(KEY_LAST_SEARCH_POSITION, Gson().toJson(loc)).apply()
        }
    }

    override fun loadLastSearchLocation(): Single<Optional<DataLatLng>> {
        return Single.create { emitter ->
            val latLng: DataLatLng? = Gson().fromJson(
                sp.getString(KEY_LAST_SEARCH_POSITION, null),
                object : TypeToken<DataLatLng>() {}.type
            )
            // Works like loadLastKnownPosition under the search key; a missing key also emits an
            // Optional holding null.
            emitter.onSuccess(Optional(latLng))
        }
    }

    override fun saveRegionId(regionId: Long): Completable {
        return Completable.fromAction {
            sp.edit().putLong(KEY_REGION_ID, regionId).apply()
        }
    }

    override fun getRegionId(): Single<Long> {
        return Single.fromCallable {
            // Returns 3 when no region id has been saved.
            sp.getLong(KEY_REGION_ID, DEFAULT_VALUE_REGION_ID)
        }
    }

    override fun saveUserTags(userTags: String): Completable {
        return Completable.fromAction {
            sp.edit().putString(KEY_USER_TAGS, userTags).apply()
        }
    }

    override fun getUserTagsString(): Single<String> {
        return Single.fromCallable {
            sp.getString(KEY_USER_TAGS, "")
        }
    }

    override fun getUserTagsList(): Single<List<UserTagModelStorage>> {
        return getUserTagsString()
            .map { userTagsStr ->
                val userTags = Gson().fromJson(userTagsStr, Array<UserTagModelStorage>::class.java)
                userTags.toList()
            }
            .onErrorReturn {
                listOf()
            }
    }

    /**
     * Runs synchronously on the caller's thread.
     */
    override fun getUserTags(): List<UserTagModelStorage> {
        val userTagsStr = sp.getString(KEY_USER_TAGS, null)
        // Gson can return null for blank input, which gives an empty list.
        val userTags = userTagsStr?.let {
            // Malformed JSON throws from this call; getUserTagsList turns the same failure into an
            // empty list.
            Gson().fromJson<Array<UserTagModelStorage>?>(userTagsStr, Array<UserTagModelStorage>::class.java)?.toList()
        }
        return userTags ?: emptyList()
    }

    override fun removeUserTags(): Completable {
        return Completable.fromAction {
            // After removal, every user-tag read falls back to its empty default.
            sp.edit().remove(KEY_USER_TAGS).apply()
        }
    }

    override fun saveScreenType(type: String): Completable {
        return Completable.fromAction {
            sp.edit().putString(KEY_SCREEN_TYPE, type).apply()
        }
    }

    override fun getScreenType(): Single<String> {
        return Single.fromCallable {
            // Returns UNKNOWN when no screen type has been saved.
            sp.getString(KEY_SCREEN_TYPE, DEFAULT_SCREEN_TYPE)
        }
    }

    override fun setLastFeedScreenViewTime(time: Long): Completable {
        return Completable.fromAction {
            sp.edit().putLong(KEY_LAST_FEED_SCREEN_VIEW_TIME, time).apply()
        }
    }

    override fun getLastFeedScreenViewTime(): Single<Optional<Long>> {
        // -1 means no time has been stored yet
        return Single.fromCallable {
            // takeIf turns the sentinel into null, so a time actually saved as -1 also reads back
            // as an empty Optional.
            sp.getLong(KEY_LAST_FEED_SCREEN_VIEW_TIME, -1)
                .takeIf { it != -1L }
                .asOptional()
        }
    }

    /**
     * Writes false: an absent key is what marks a first start, so after one call isFirstStart
     * returns false until the preferences are cleared.
     */
    override fun setFirstStart() {
        sp.edit().putBoolean(KEY_IS_FIRST_START, false).apply()
    }

    override fun isFirstStart(): Boolean {
        return sp.getBoolean(KEY_IS_FIRST_START, true)
    }
}
