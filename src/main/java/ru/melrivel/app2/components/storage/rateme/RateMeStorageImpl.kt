/*
 * Persists rate-me prompt state under three SharedPreferences keys: two booleans and a version
 * string. Each setter wraps one apply() in a Completable and each getter wraps one read in a
 * Single, so nothing touches storage until subscription. subscribeRatingShouldBeShown combines
 * both booleans and tracks later writes through a preference change listener. It ends once the
 * was-shown flag is true.
 */
package ru.melrivel.app2.components.storage.rateme

import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.melrivel.app2.components.storage.Optional

class RateMeStorageImpl(val sp: SharedPreferences) : RateMeStorage {

    companion object {
        private const val KEY_IS_RATE_ME_WAS_SHOWN = "is_rate_me_was_shown"
        private const val KEY_RATE_SHOWN_APP_VERSION = "rate_shown_app_version"
        private const val KEY_RATE_ME_SHOULD_BE_SHOWN = "rate_me_should_be_shown"
    }

    override fun setRateMeWasShown(wasShown: Boolean): Completable {
        return Completable.fromAction {
            sp.edit().putBoolean(KEY_IS_RATE_ME_WAS_SHOWN, wasShown).apply()
        }
    }

    override fun isRateMeWasShown(): Single<Optional<Boolean>> {
        return Single.create<Optional<Boolean>> { it.onSuccess(Optional(sp.getBoolean(KEY_IS_RATE_ME_WAS_SHOWN, false))) }
    }

    override fun saveRateMeShownAppVersion(appVer: String): Completable {
        return Completable.fromAction {
            sp.edit().putString(KEY_RATE_SHOWN_APP_VERSION, appVer).apply()
        }
    }

    override fun getRateMeShownAppVersion(): Single<Optional<String>> {
        return Single.create<Optional<String>> {
            // Passes null into Optional when no version has been saved yet.
            it.onSuccess(Optional(sp.getString(KEY_RATE_SHOWN_APP_VERSION, null)))
        }
    }

    override fun saveRateMeShouldBeShown(value: Boolean): Completable {
        return Completable.fromAction {
            sp.edit().putBoolean(KEY_RATE_ME_SHOULD_BE_SHOWN, value).apply()
        }
    }

    override fun isRateMeShouldBeShown(): Single<Optional<Boolean>> {
        return Single.create<Optional<Boolean>> { it.onSuccess(Optional(sp.getBoolean(KEY_RATE_ME_SHOULD_BE_SHOWN, false))) }
    }

    override fun subscribeRatingShouldBeShown(): Observable<Boolean> {
        return Observable.create { emitter ->
            if (sp.getBoolean(KEY_IS_RATE_ME_WAS_SHOWN, false)) {
                emitter.onComplete()
                return@create
            }
            emitter.onNext(sp.getBoolean(KEY_RATE_ME_SHOULD_BE_SHOWN, false))
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
                if (key == KEY_RATE_ME_SHOULD_BE_SHOWN || key == KEY_IS_RATE_ME_WAS_SHOWN) {
                    val wasShown = preferences.getBoolean(KEY_IS_RATE_ME_WAS_SHOWN, false)
                    val shouldBeShown = preferences.getBoolean(KEY_RATE_ME_SHOULD_BE_SHOWN, false)
                    // Example: with was-shown false, saving should-be-shown as true emits true.
                    // Then setting was-shown to true emits false and completes.
                    emitter.onNext(!wasShown && shouldBeShown)
                    if (wasShown) {
                        emitter.onComplete()
                    }
                }
            }
            sp.registerOnSharedPreferenceChangeListener(listener)
            // Rx runs this on disposal and after completion, which unregisters the listener.
            emitter.setCancellable {
                sp.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }
    }

}
