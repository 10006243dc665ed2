/*
 * Binds session and app-id services as Koin singletons. The preferences DataStore copies values
 * from same-named SharedPreferences on first access and is exposed under a name qualifier.
 */
package ru.melrivel.app2.di.shared.managers

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import appidimpl.AppIdProvider
import appid.AppIdSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.components.session.SessionManager
import ru.melrivel.app2.components.session.SessionPreferencesImpl
import session.Clock
import session.SessionRepository
import session.SystemClock

/** Переносит данные из одноимённых SharedPreferences */
val Context.sessionDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "ru.melrivel.app2.components.session",
        produceMigrations = { context ->
            listOf(SharedPreferencesMigration(context, "ru.melrivel.app2.components.session"))
        }
)

val managerModule: Module = module {
    // The name qualifier tells this store apart from other DataStore<Preferences> bindings, and
    // single keeps one shared instance.
    single<DataStore<Preferences>>(
        qualifier = named("ru.melrivel.app2.components.session")
    ) { androidContext().sessionDataStore }

    single<AppIdSource> { AppIdProvider(get(), get()) }

    // Koin resolves definitions lazily, so the repository and clock declared below are found here.
    single { SessionManager(sessionRepository = get(), clock = get()) }

    single<SessionRepository> {
        // This asks for the DataStore bound under the "AppData" qualifier.
        SessionPreferencesImpl(dataStore = get(qualifier = named("AppData")))
    }

    // Binding through the Clock interface lets another time source replace SystemClock.
    single<Clock> {
        SystemClock()
    }
}
