/*
 * Implements the settings contract on one SharedPreferences instance, with a separate key for each
 * flag and limit. Every getter and setter is lazy: the read or write runs only when the returned
 * Single or Completable is subscribed. Boolean flags default to false when absent. Limits store -1
 * as the marker for no limit, and the getters turn it into an Optional holding null, so null
 * round-trips through the setters.
 */
package ru.melrivel.app2.components.storage.frc

import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Single
import ru.melrivel.app2.components.storage.Optional
import ru.melrivel.app2.components.storage.extensions.asOptional

class FirebaseRemoteConfigStorageImpl(
    private val sp: SharedPreferences
) : FirebaseRemoteConfigStorage {

    /**
     * A missing key reads as false, so this Optional never holds null and the wrapper only matches
     * the interface type.
     */
    override fun isRateMeEnabled(): Single<Optional<Boolean>> {
        // Single.create runs the lambda once per subscriber, and an exception thrown by the read,
        // such as ClassCastException when the key holds another type, is delivered to onError.
        return Single.create { emitter ->
            emitter.onSuccess(
                sp.getBoolean(KEY_IS_RATE_ME_ENABLED, false)
                    .asOptional()
            )
        }
    }

    override fun setIsRateMeEnabled(isEnabled: Boolean): Completable {
        // apply updates the in-memory map at once and writes to disk in the background, so the
        // Completable finishes before the file is saved, but later reads already see the new
        // value.
        return Completable.fromAction {
            sp.edit()
                .putBoolean(KEY_IS_RATE_ME_ENABLED, isEnabled)
                .apply()
        }
    }

    override fun ratingResponsesLimit(): Single<Optional<Long?>> {
        return Single.create { emitter ->
            val value = sp.getLong(KEY_RATING_RESPONSES_LIMIT, -1L)
                .takeIf { it != -1L }
            emitter.onSuccess(value.asOptional())
        }
    }

    override fun setRatingResponsesLimit(limit: Long?): Completable {
        return Completable.fromAction {
            sp.edit()
                .putLong(KEY_RATING_RESPONSES_LIMIT, limit ?: -1L)
                .apply()
        }
    }

    /**
     * Uses the same -1 marker scheme as the responses limit, under its own key.
     */
    override fun ratingCallsLimit(): Single<Optional<Long?>> {
        return Single.create { emitter ->
            val value = sp.getLong(KEY_RATING_CALLS_LIMIT, -1L)
                .takeIf { it != -1L }
            emitter.onSuccess(value.asOptional())
        }
    }

    override fun setRatingCallsLimit(limit: Long?): Completable {
        return Completable.fromAction {
            sp.edit()
                .putLong(KEY_RATING_CALLS_LIMIT, limit ?: -1L)
                .apply()
        }
    }

    /**
     * Also uses the -1 marker, and the value is stored and returned unchanged with no unit
     * conversion.
     */
    override fun ratingTimeLimit(): Single<Optional<Long?>> {
        return Single.create { emitter ->
            val value = sp.getLong(KEY_RATING_TIME_LIMIT, -1L)
                .takeIf { it != -1L }
            emitter.onSuccess(value.asOptional())
        }
    }

    override fun setRatingTimeLimit(limit: Long?): Completable {
        return Completable.fromAction {
            sp.edit()
                .putLong(KEY_RATING_TIME_LIMIT, limit ?: -1L)
                .apply()
        }
    }

    /**
     * Reads the screens key, so it must stay in step with setRatingScreenViewsLimit, which writes
     * the same key.
     */
    override fun ratingScreenViewsLimit(): Single<Optional<Long?>> {
        return Single.create { emitter ->
            val value = sp.getLong(KEY_RATING_SCREENS_LIMIT, -1L)
                .takeIf { it != -1L }
            emitter.onSuccess(value.asOptional())
        }
    }

    override fun setRatingScreenViewsLimit(limit: Long?): Completable {
        return Completable.fromAction {
            sp.edit()
                .putLong(KEY_RATING_SCREENS_LIMIT, limit ?: -1L)
                .apply()
        }
    }

    /**
     * Mirrors isRateMeEnabled for the NPS flag and yields false when the flag was never set.
     */
    override fun npsEnabled(): Single<Optional<Boolean>> {
        return Single.create { emitter ->
            emitter.onSuccess(
                sp.getBoolean(KEY_IS_NPS_ENABLED, false)
                    .asOptional()
            )
        }
    }

    override fun setIsNpsEnabled(isEnabled: Boolean): Completable {
        return Completable.fromAction {
            sp.edit()
                .putBoolean(KEY_IS_NPS_ENABLED, isEnabled)
                .apply()
        }
    }

    /**
     * The NPS limits repeat the rating limits' -1 marker scheme under separate keys, so clearing
     * one family leaves the other untouched.
     */
    override fun npsResponsesLimit(): Single<Optional<Long?>> {
        return Single.create { emitter ->
            val value = sp.getLong(KEY_NPS_RESPONSES_LIMIT, -1L)
                .takeIf { it != -1L }
            emitter.onSuccess(value.asOptional())
        }
    }

    override fun setNpsResponsesLimit(limit: Long?): Completable {
        return Completable.fromAction {
            sp.edit()
                .putLong(KEY_NPS_RESPONSES_LIMIT, limit ?: -1L)
                .apply()
        }
    }

    override fun npsCallsLimit(): Single<Optional<Long?>> {
        return Single.create { emitter ->
            val value = sp.getLong(KEY_NPS_CALLS_LIMIT, -1L)
                .takeIf { it != -1L }
            emitter.onSuccess(value.asOptional())
        }
    }

    override fun setNpsCallsLimit(limit: Long?): Completable {
        return Completable.fromAction {
            sp.edit()
                .putLong(KEY_NPS_CALLS_LIMIT, limit ?: -1L)
                .apply()
        }
    }

    override fun npsTimeLimit(): Single<Optional<Long?>> {
        return Single.create { emitter ->
            val value = sp.getLong(KEY_NPS_TIME_LIMIT, -1L)
                .takeIf { it != -1L }
            emitter.onSuccess(value.asOptional())
        }
    }

    override fun setNpsTimeLimit(limit: Long?): Completable {
        return Completable.fromAction {
            sp.edit()
                .putLong(KEY_NPS_TIME_LIMIT, limit ?: -1L)
                .apply()
        }
    }

    override fun npsScreenViewsLimit(): Single<Optional<Long?>> {
        return Single.create { emitter ->
            val value = sp.getLong(KEY_NPS_SCREENS_LIMIT, -1L)
                .takeIf { it != -1L }
            emitter.onSuccess(value.asOptional())
        }
    }

    override fun setNpsScreenViewsLimit(limit: Long?): Completable {
        return Completable.fromAction {
            sp.edit()
                .putLong(KEY_NPS_SCREENS_LIMIT, limit ?: -1L)
                .apply()
        }
    }

    /**
     * Defaults to false when the key has never been written, so the feature stays off until a
     * setter stores true.
     */
    override fun isEmploymentCenterEnabled(): Single<Optional<Boolean>> {
        return Single.create { emitter ->
            val value = sp.getBoolean(KEY_EMPLOYMENT_CENTER, false)
            emitter.onSuccess(value.asOptional())
        }
    }

    override fun setEmploymentCenterEnabled(isEnabled: Boolean): Completable {
        return Completable.fromAction {
            sp.edit()
                .putBoolean(KEY_EMPLOYMENT_CENTER, isEnabled)
                .apply()
        }
    }

    /**
     * These strings are the persisted key names, so renaming one leaves values saved under the old
     * name unread and the getters fall back to their defaults.
     */
    companion object {
        //RateMe
        private const val KEY_IS_RATE_ME_ENABLED = "is_rate_me_enabled"
        private const val KEY_RATING_RESPONSES_LIMIT = "rating_responses_limit"
        private const val KEY_RATING_CALLS_LIMIT = "rating_calls_limit"
        private const val KEY_RATING_TIME_LIMIT = "rating_time_limit"
        private const val KEY_RATING_SCREENS_LIMIT = "rating_screens_limit"

        //Nps
        private const val KEY_IS_NPS_ENABLED = "nps_enabled"
        private const val KEY_NPS_RESPONSES_LIMIT = "nps_responses_limit"
        private const val KEY_NPS_CALLS_LIMIT = "nps_calls_limit"
        private const val KEY_NPS_TIME_LIMIT = "nps_time_limit"
        private const val KEY_NPS_SCREENS_LIMIT = "nps_screens_limit"

        //EmploymentCenter
        private const val KEY_EMPLOYMENT_CENTER = "android_recruitmentAgency"
    }
}
