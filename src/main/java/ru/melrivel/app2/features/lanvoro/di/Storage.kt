package ru.melrivel.app2.features.lanvoro.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.melrivel.app2.features.lanvoro.data.storage.LanvoRoStorageImpl
import ru.melrivel.app2.features.lanvoro.data.storage.LanvoRoStorage

/**
 * The preferencesDataStore delegate keeps one DataStore per file name for the process, so this
 * must stay the only delegate for that name.
 */
private val Context.motivationDataStore: DataStore<Preferences>
        by preferencesDataStore(
            name = "SP_MOTIVATION_STORAGE",
            // Carries over values from the SharedPreferences file of the same name
            produceMigrations = { context ->
                listOf(SharedPreferencesMigration(context, "SP_MOTIVATION_STORAGE"))
            }
        )

val lanvoRoStorageModule = module {
    single<LanvoRoStorage> {
        // Needs androidContext registered at Koin startup; resolving this single before that
        // throws.
        val context = androidContext()
        // Declared as single so every LanvoRoStorage consumer shares the one store instance.
        LanvoRoStorageImpl(context.motivationDataStore)
    }
}
