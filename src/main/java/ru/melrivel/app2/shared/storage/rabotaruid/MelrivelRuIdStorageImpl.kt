/*
 * Stores one string id in a preferences DataStore and exposes it through RxJava. A read turns a
 * missing value into an empty string and completes after the first emission. Saving goes through
 * saveId, whether called directly or through saveMelrivelRuId. It ignores null or empty input,
 * reads the current value, and writes only when the new id differs from it.
 */
package ru.melrivel.app2.shared.storage.rabotaruid

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import idstorage.RabotaRuIdStorage
import io.reactivex.Completable
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxCompletable

class MelrivelRuIdStorageImpl(
    private val dataStore: DataStore<Preferences>
) : RabotaRuIdStorage, MelrivelRuIdStorage {

    private val key = stringPreferencesKey("MELRIVEL_RU_ID_KEY")

    /**
     * first("") returns a Single of the first stored value, or an empty string if the flow ends
     * without emitting.
     */
    override fun getMelrivelRuId() = dataStore.data.map { it[key] ?: "" }.asObservable().first("")

    override fun saveId(id: String?): Completable {
        // A null id skips this block and reaches the completed Completable below.
        id?.let { melrivelRuId ->

            return if (melrivelRuId.isNotEmpty()) {
                // The currently stored id is read first and passed to saveMelrivelRuIdAction
                // alongside the new one.
                getMelrivelRuId().flatMapCompletable {
                    saveMelrivelRuIdAction(melrivelRuId, it)
                }
            } else {
                Completable.complete()
            }
        }

        return Completable.complete()
    }

    override fun saveMelrivelRuId(melrivelRuId: String?): Completable = saveId(melrivelRuId)

    // Writes the new id only when it differs from the stored one
    private fun saveMelrivelRuIdAction(melrivelRuId: String, storedId: String): Completable {
        if (melrivelRuId == storedId) return Completable.complete()
        // rxCompletable runs the suspending edit only when the Completable is subscribed.
        return rxCompletable { dataStore.edit { it[key] = melrivelRuId } }
    }
}
