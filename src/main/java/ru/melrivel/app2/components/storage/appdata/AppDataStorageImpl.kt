/*
 * Keeps the onboarding flag in the given SharedPreferences under a single key; the flag reads true
 * until something writes it.
 */
package ru.melrivel.app2.components.storage.appdata

import android.content.SharedPreferences

/**
 * Хранилище настроечных данных
 *
 * @property sharedPreferences для сохранения данных
 */
class AppDataStorageImpl(
    private val sharedPreferences: SharedPreferences,
) : AppDataStorage {

    override var isOnboardingMustShow: Boolean
        get() = sharedPreferences.getBoolean(ONBOARDING_MUST_SHOW, true)
        set(value) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the next read already sees the new value.
            sharedPreferences.edit().putBoolean(ONBOARDING_MUST_SHOW, value).apply()
        }

    companion object {
        private const val ONBOARDING_MUST_SHOW = "onboarding_must_show"
    }
}
