/*
 * Persists a single Session as separate DataStore preference entries and rebuilds it on load. Each
 * save edits the same fixed keys, so only the latest session is kept.
 */
package ru.melrivel.app2.components.session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import session.Session
import session.SessionRepository

class SessionPreferencesImpl(private val dataStore: DataStore<Preferences>) : SessionRepository {

    private val startKey = longPreferencesKey("session_start")
    private val endKey = longPreferencesKey("session_end")
    private val crashKey = booleanPreferencesKey("session_has_crash")
    private val idKey = stringPreferencesKey("session_id")
    private val pausedKey = longPreferencesKey("session_paused")

    override suspend fun save(session: Session?) {
        // A null session writes nothing. A null finish, id or paused leaves that key's earlier
        // value in place, so a later load can combine fields from two sessions.
        dataStore.edit {
            if (session != null) {
                it[startKey] = session.start
            }
            if (session?.finish != null) {
                it[endKey] = session.finish
            }

            if (session != null) {
                it[crashKey] = session.hasCrash
            }

            if (session?.id != null) {
                it[idKey] = session.id!!
            }

            if (session?.paused != null) {
                it[pausedKey] = session.paused
            }
        }
    }

    override suspend fun load(): Session? {
        // first() reads only the current snapshot and does not keep watching for changes.
        return dataStore.data.map { prefs ->
            val start = prefs[startKey]
            // A missing start means nothing was saved yet, so load returns null. A missing crash
            // flag reads as false.
            if (start == null) {
                null
            } else {
                Session(
                    start = start,
                    finish = prefs[endKey],
                    paused = prefs[pausedKey],
                    hasCrash = prefs[crashKey] ?: false,
                    id = prefs[idKey]
                )
            }
        }.first()
    }
}
