/*
 * Persists counters and timestamps for rating and NPS prompts in a private SharedPreferences file,
 * with one key per property. Getters read the stored value with 0 as the default, and setters
 * write it through an edit block. The Boolean flags report whether the related timestamp is
 * nonzero. wasRatedObservable turns preference change callbacks into a stream of the rated flag.
 */
package ru.melrivel.app2.features.rating

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit
import io.reactivex.Observable

class DalmeNixPreferencesImpl(context: Context) : DalmeNixPreferences {

    /**
     * The file name and key strings identify stored data, so changing any of them leaves earlier
     * values unread and properties fall back to 0.
     */
    private val preferences = context.getSharedPreferences(
        "ru.melrivel.app2.features.rating",
        Context.MODE_PRIVATE
    )
    override var screenCount: Int
        get() = preferences.getInt("screen_count", 0)
        set(value) {
            // The core-ktx edit extension applies asynchronously by default, but later getter
            // reads on this same object already see the new value.
            preferences.edit {
                putInt("screen_count", value)
            }
        }

    override var vacancyCallsCount: Int
        get() = preferences.getInt("vacancy_calls_count", 0)
        set(value) {
            preferences.edit {
                putInt("vacancy_calls_count", value)
            }
        }

    override var vacancyRespondsCount: Int
        get() = preferences.getInt("vacancy_responds_count", 0)
        set(value) {
            preferences.edit {
                putInt("vacancy_responds_count", value)
            }
        }

    override var startAppCount: Int
        get() = preferences.getInt("start_app_count", 0)
        set(value) {
            preferences.edit {
                putInt("start_app_count", value)
            }
        }

    override var rateDate: Long
        get() = preferences.getLong("rate_date", 0)
        set(value) {
            preferences.edit {
                putLong("rate_date", value)
            }
        }

    /**
     * Zero is the unset marker: writing any nonzero rateDate makes this true, and writing 0 makes
     * it false again.
     */
    override val wasRated: Boolean get() = rateDate != 0L

    // Emits the changed preference key, then maps changes of the rate date to the current rated state
    override val wasRatedObservable: Observable<Boolean> get() = Observable
        .create<String> { emitter ->
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key != null) emitter.onNext(key)
            }
            // Each subscriber registers its own listener, and the cancellable removes it on
            // dispose. Nothing is emitted on subscribe; a value arrives only after rate_date is
            // written.
            preferences.registerOnSharedPreferenceChangeListener(listener)
            emitter.setCancellable {
                preferences.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }
        .filter { key -> key == "rate_date" }
        .map { wasRated }

    override var ratingPopupShowDate: Long
        get() = preferences.getLong("rating_popup_show_date", 0)
        set(value) {
            preferences.edit {
                putLong("rating_popup_show_date", value)
            }
        }

    override var ratingPopupShowCount: Int
        get() = preferences.getInt("popup_count_show", 0)
        set(value) {
            preferences.edit {
                putInt("popup_count_show", value)
            }
        }

    /**
     * True exactly when a nonzero popup show date has been stored.
     */
    override val ratingPopupWasShown: Boolean
        get() = ratingPopupShowDate != 0L

    override var npsShowDate: Long
        get() = preferences.getLong("nps_show_date", 0)
        set(value) {
            preferences.edit {
                putLong("nps_show_date", value)
            }
        }

    /**
     * Same zero-means-unset rule as wasRated, applied to the NPS show date.
     */
    override val npsWasShown: Boolean get() = npsShowDate != 0L

    companion object
}
