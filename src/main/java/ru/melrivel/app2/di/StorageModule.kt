/*
 * Binds storage interfaces to implementations in a Koin module, each built over a named DataStore
 * or encrypted preferences instance resolved from the container. Single entries are shared across
 * every lookup, while factory entries build a fresh wrapper on each injection. The isUiTestBuild
 * flag changes two bindings: the session repository and the rating storage's survey default.
 */
package ru.melrivel.app2.di

import androidx.security.crypto.EncryptedSharedPreferences
import auth.AuthStorage
import auth.AuthStorageImpl
import app.config2.AssetConfigReader
import app.config2.ConfigReader
import chat.sync.GeoPointProvider
import identity.IdStorage
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.push.storage.PushStorage
import ru.melrivel.app2.shared.storage.region.FilterRegionStorage
import ru.melrivel.app2.shared.debug.storage.DebugSettingsStorageImpl
import ru.melrivel.app2.shared.storage.appdata.AppDataStorageImpl
import ru.melrivel.app2.shared.storage.other.OtherStorageImpl
import ru.melrivel.app2.shared.storage.push.PushStorageImpl
import ru.melrivel.app2.shared.storage.rabotaruid.IdStorageImpl
import ru.melrivel.app2.shared.storage.rating.RatingStorageImpl
import ru.melrivel.app2.shared.storage.region.FilterRegionStorageImpl
import auth.AuthSessionHandler
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import storage.RatingStorageContract
import session2.UserSessionRepository

val storageModule = module {
    // Single, so every consumer shares one AuthStorageImpl over the same encrypted preferences.
    single<AuthStorage> {
        val authPreferences =
            get<EncryptedSharedPreferences>(named("AuthStorageEncrypted"))
        AuthStorageImpl(
            authPreferences = authPreferences
        )
    }
    // Factory: each injection creates a new OtherStorageImpl, but all of them read the same named
    // DataStore.
    factory<GeoPointProvider> {
        OtherStorageImpl(
            dataStore = get(named("OtherStorage"))
        )
    }
    factory<IdStorage> {
        IdStorageImpl(
            dataStore = get(named("MelrivelRuStorage"))
        )
    }
    factory<FilterRegionStorage> {
        FilterRegionStorageImpl(
            dataStore = get(named("RegionFilter"))
        )
    }
    single<PushStorage> {
        PushStorageImpl(
            dataStore = get(named("PushNotifications"))
        )
    }
    // Consumers asking for AuthSessionHandler receive the DebugSettingsStorageImpl built over the
    // debug settings store.
    single<AuthSessionHandler> {
        DebugSettingsStorageImpl(
            get(named("DebugSettingsStorage"))
        )
    }
    factory<UserSessionRepository> {
        val repository = AppDataStorageImpl(
            dataStore = get(named("AppData"))
        )
        // Because this is a factory, in UI test builds every resolution blocks the resolving
        // thread until collectState returns.
        if (isUiTestBuild) {
            runBlocking {
                repository.collectState()
            }
        }
        repository
    }
    single<ConfigReader> {
        AssetConfigReader(context = androidContext())
    }
    single<RatingStorageContract> {
        val ratingDataStore = get<DataStore<Preferences>>(named("ru.melrivel.app2.shared.rating"))
        val ratingStorage =
            RatingStorageImpl(dataStore = ratingDataStore, surveyDisabledByDefault = isUiTestBuild)
        ratingStorage
    }
}
