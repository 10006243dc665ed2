/*
 * Stores two NPS booleans in SharedPreferences and exposes them as Rx reads, writes and a live
 * stream. Each setter and getter touches one key and does nothing until subscribed, and both
 * getters default to false. subscribeNpsShouldBeShown reads both keys and then follows later
 * setter writes through a preference change listener. It stops once the was-shown flag becomes
 * true.
 */
package ru.melrivel.app2.components.storage.nps

import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.melrivel.app2.components.storage.Optional

class NpsStorageImpl(val sp: SharedPreferences) : NpsStorage {

    companion object {
        private const val KEY_IS_NPS_WAS_SHOWN = "is_nps_was_shown"
        private const val KEY_IS_NPS_SHOULD_BE_SHOWN = "is_nps_should_be_shown"
    }

    override fun setNpsWasShown(wasShown: Boolean): Completable {
        return Completable.fromAction {
            sp.edit().putBoolean(KEY_IS_NPS_WAS_SHOWN, wasShown).apply()
        }
    }

    override fun isNpsWasShown(): Single<Optional<Boolean>> {
        return Single.create<Optional<Boolean>> { it.onSuccess(Optional(sp.getBoolean(KEY_IS_NPS_WAS_SHOWN, false))) }
    }

    override fun isNpsShouldBeShown(): Single<Optional<Boolean>> {
        return Single.create<Optional<Boolean>> {
            it.onSuccess(Optional(sp.getBoolean(KEY_IS_NPS_SHOULD_BE_SHOWN, false)))
        }
    }

    override fun setNpsShouldBeShown(value: Boolean): Completable {
        return Completable.fromAction {
            sp.edit().putBoolean(KEY_IS_NPS_SHOULD_BE_SHOWN, value).apply()
        }
    }

    /**
     * Completes at once if the NPS was already shown. Otherwise it emits the current
     * should-be-shown value and then one value for each change to either key.
     */
    override fun subscribeNpsShouldBeShown(): Observable<Boolean> {
        return Observable.create { emitter ->
            if (sp.getBoolean(KEY_IS_NPS_WAS_SHOWN, false)) {
                emitter.onComplete()
                return@create
            }
            // This first value needs no was-shown check, because the early return has already
            // excluded that case.
            emitter.onNext(sp.getBoolean(KEY_IS_NPS_SHOULD_BE_SHOWN, false))
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
                if (key == KEY_IS_NPS_SHOULD_BE_SHOWN || key == KEY_IS_NPS_WAS_SHOWN) {
                    val wasShown = preferences.getBoolean(KEY_IS_NPS_WAS_SHOWN, false)
                    val shouldBeShown = preferences.getBoolean(KEY_IS_NPS_SHOULD_BE_SHOWN, false)
                    // Example: with wasShown false, setting shouldBeShown to true emits true.
                    // Setting wasShown to true afterwards emits false and then completes.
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
