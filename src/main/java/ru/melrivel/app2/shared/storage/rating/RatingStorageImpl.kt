/*
 * Keeps rating-prompt and survey state in a Preferences DataStore, with one typed key per counter,
 * date or flag. Each getter reads the first snapshot of dataStore.data and falls back to 0, 0L, an
 * empty string or a constructor default when the key is absent. Each setter runs edit and replaces
 * a single key. No method changes two keys together, so a caller that increments a counter does so
 * with a get followed by a set.
 */
package ru.melrivel.app2.shared.storage.rating

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import storage.RatingStorageContract

/**
 * surveyDisabledByDefault matters only when no surveyEnabled value has been stored.
 */
class RatingStorageImpl(
    val dataStore: DataStore<Preferences>,
    val surveyDisabledByDefault: Boolean
) : RatingStorageContract {

    /**
     * The key strings are what identifies stored data, so renaming one makes previously saved
     * values unreachable and its getter falls back to its default.
     */
    val ratingPopupShowDate = longPreferencesKey("rating_popup_show_date")
    val popupCountShow = intPreferencesKey("popup_count_show")
    val rateDate = longPreferencesKey("rate_date")
    val screenCount = intPreferencesKey("screen_count")
    val startAppCount = intPreferencesKey("start_app_count")
    val responseCount = intPreferencesKey("response_count")
    val resumeEditsCount = intPreferencesKey("resume_edits_count")
    val resumeDeleteCount = intPreferencesKey("resume_delete_count")
    val resumeUnpublishCount = intPreferencesKey("resume_unpublish_count")
    /**
     * The stored key name differs from the property name, and it must stay unchanged to keep
     * reading existing data.
     */
    val vacancySeenCount = intPreferencesKey("vacancies_seen_count")
    val surveyShownVersion = stringPreferencesKey("survey_shown_version")
    val surveyCompletedDate = longPreferencesKey("survey_completed_date")
    /**
     * No setter for this key appears here, so getSurveyEnabled returns the constructor-derived
     * default unless another writer stores a value.
     */
    val surveyEnabled = booleanPreferencesKey("survey_enabled")

    /**
     * This date is written but never read back in this class.
     */
    override suspend fun setRatingPopupShowDate(value: Long) {
        dataStore.edit { it[ratingPopupShowDate] = value }
    }

    /**
     * first() suspends until DataStore emits its current snapshot, then stops collecting. An
     * absent key gives 0.
     */
    override suspend fun getRatingPopupShowCount(): Int =
        dataStore.data.map { it[popupCountShow] ?: 0 }.first()

    /**
     * The stored value is replaced outright. A get followed by a set of value + 1 counts one more
     * show.
     */
    override suspend fun setRatingPopupShowCount(value: Int) {
        dataStore.edit { it[popupCountShow] = value }
    }

    // A missing rate date counts as not rated
    override suspend fun wasRated(): Boolean =
        dataStore.data.map { (it[rateDate] ?: 0L) != 0L }.first()

    /**
     * A stored 0 or a missing key makes wasRated() return false.
     */
    override suspend fun setRateDate(value: Long) {
        dataStore.edit { it[rateDate] = value }
    }

    override suspend fun getScreenCount(): Int =
        dataStore.data.map { it[screenCount] ?: 0 }.first()

    override suspend fun setScreenCount(value: Int) {
        dataStore.edit { it[screenCount] = value }
    }

    override suspend fun getStartAppCount(): Int =
        dataStore.data.map { it[startAppCount] ?: 0 }.first()

    override suspend fun setStartAppCount(value: Int) {
        dataStore.edit { it[startAppCount] = value }
    }

    override suspend fun getResponseCount(): Int =
        dataStore.data.map { it[responseCount] ?: 0 }.first()

    override suspend fun setResponseCount(value: Int) {
        dataStore.edit { it[responseCount] = value }
    }

    override suspend fun getResumeEditsCount(): Int =
        dataStore.data.map { it[resumeEditsCount] ?: 0 }.first()

    override suspend fun setResumeEditsCount(value: Int) {
        dataStore.edit { it[resumeEditsCount] = value }
    }

    override suspend fun getResumeDeleteCount(): Int =
        dataStore.data.map { it[resumeDeleteCount] ?: 0 }.first()

    override suspend fun setResumeDeleteCount(value: Int) {
        dataStore.edit { it[resumeDeleteCount] = value }
    }

    override suspend fun getResumeUnpublishCount(): Int =
        dataStore.data.map { it[resumeUnpublishCount] ?: 0 }.first()

    override suspend fun setResumeUnpublishCount(value: Int) {
        dataStore.edit { it[resumeUnpublishCount] = value }
    }

    override suspend fun getVacancySeenCount(): Int =
        dataStore.data.map { it[vacancySeenCount] ?: 0 }.first()

    override suspend fun setVacancySeenCount(value: Int) {
        dataStore.edit { it[vacancySeenCount] = value }
    }

    /**
     * orEmpty turns a never-set key into an empty string.
     */
    override suspend fun getSurveyShownVersion(): String =
        dataStore.data.map { it[surveyShownVersion].orEmpty() }.first()

    /**
     * Takes no argument and always stores the same literal, so later reads return that literal
     * whatever the caller's state.
     */
    override suspend fun setSurveyShownVersion() {
        dataStore.edit { it[surveyShownVersion] = "5.98.1" }
    }

    /**
     * 0L is returned both when the key is absent and when 0 was stored, so the two cases cannot be
     * told apart.
     */
    override suspend fun getSurveyCompletedDate(): Long =
        dataStore.data.map { it[surveyCompletedDate] ?: 0L }.first()

    override suspend fun setSurveyCompletedDate(value: Long) {
        dataStore.edit { it[surveyCompletedDate] = value }
    }

    // Without a stored value the survey is enabled unless disabled by default
    override suspend fun getSurveyEnabled(): Boolean =
        dataStore.data.map { it[surveyEnabled] ?: !surveyDisabledByDefault }.first()
}
