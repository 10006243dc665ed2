/*
 * Keeps the intro flag as one boolean in SharedPreferences and wraps each write and read in an Rx
 * type, so nothing touches storage until subscription.
 */
package ru.melrivel.app2.components.storage.intro

import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Single

class IntroStorageImpl(private val sharedPreferences: SharedPreferences) : IntroStorage {

    companion object {
        private const val KEY_INTRO_SHOW = "KEY_INTRO_SHOW"
    }

    override fun shouldShow(isShow: Boolean): Completable {
        return Completable.fromAction {
            sharedPreferences.edit().putBoolean(KEY_INTRO_SHOW, isShow).apply()
        }
    }

    /**
     * A key that was never written reads as true, so a fresh install shows the intro.
     */
    override fun isShowIntro(): Single<Boolean> = Single.fromCallable {
        sharedPreferences.getBoolean(KEY_INTRO_SHOW, true)
    }

}
