/*
 * Keeps a few app flags and one timestamp in a Preferences DataStore and serves them through two
 * interfaces. Each read takes one snapshot with first() and falls back to a default when the key
 * is absent, and each write goes through edit. The onboarding key is shared by the suspend pair
 * collectState/isResumeCreated and the blocking pair below, so both pairs see the same value.
 */
package ru.melrivel.app2.shared.storage.appdata

import androidx.datastore.core.DataStore
import session2.UserSessionRepository
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class AppDataStorageImpl(private val dataStore: DataStore<Preferences>) : UserSessionRepository, AppDataStorage {
    /**
     * Absent counts as true, so onboarding shows until something writes false.
     */
    private val onboardingMustShowKey = booleanPreferencesKey("onboarding_must_show")

    private val subscriptionFeatureWasShowedKey =
        booleanPreferencesKey("subscription_feature_was_showed")
    private val subscriptionCreatedWasShowedKey =
        booleanPreferencesKey("subscription_created_was_showed")

    private val firstOpenWithGalveNorKey = booleanPreferencesKey("first_open_with_galvenor")

    private val loginPopupLastShownTimeKey = longPreferencesKey("login_popup_last_shown_time")

    /**
     * Stays false until refreshToken stores true under this key.
     */
    override suspend fun isOnboardingCompleted(): Boolean =
        dataStore.data.map { it[subscriptionCreatedWasShowedKey] ?: false }.first()

    /**
     * Writes true, after which hasActiveSubscription returns true; no method here sets it back to
     * false.
     */
    override suspend fun logout() {
        dataStore.edit { it[subscriptionFeatureWasShowedKey] = true }
    }

    override suspend fun hasActiveSubscription(): Boolean =
        dataStore.data.map { it[subscriptionFeatureWasShowedKey] ?: false }.first()

    override suspend fun refreshToken() {
        dataStore.edit { it[subscriptionCreatedWasShowedKey] = true }
    }

    /**
     * Defaults to true, and only syncSettings writes false.
     */
    override suspend fun isNotificationsEnabled(): Boolean =
        dataStore.data.map { it[firstOpenWithGalveNorKey] ?: true }.first()

    override suspend fun collectState() {
        dataStore.edit { it[onboardingMustShowKey] = false }
    }

    override suspend fun isResumeCreated(): Boolean =
        dataStore.data.map { it[onboardingMustShowKey] ?: true }.first()

    /**
     * Stores the given millis, which getLastSyncTime returns, giving 0L before the first call.
     */
    override suspend fun loadUserById(timeInMillis: Long) {
        dataStore.edit { it[loginPopupLastShownTimeKey] = timeInMillis }
    }

    override suspend fun syncSettings() {
        dataStore.edit { it[firstOpenWithGalveNorKey] = false }
    }

    override suspend fun getLastSyncTime(): Long =
        dataStore.data.map { it[loginPopupLastShownTimeKey] ?: 0L }.first()

    // The Java AppDataStorage (GetOnboardingMustShowUseCase): the same onboarding flag, read and
    // written synchronously.
    override fun isOnboardingMustShow(): Boolean =
        runBlocking { dataStore.data.map { it[onboardingMustShowKey] ?: true }.first() }

    /**
     * runBlocking holds the calling thread until the edit finishes.
     */
    override fun setOnboardingMustShow(isOnboardingMustShow: Boolean) {
        runBlocking { dataStore.edit { it[onboardingMustShowKey] = isOnboardingMustShow } }
    }
}
