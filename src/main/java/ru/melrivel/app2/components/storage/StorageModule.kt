/*
 * Declares a Koin module that binds each storage interface to an implementation wrapping a
 * SharedPreferences looked up by a string qualifier. Bindings declared with single yield one
 * shared instance per Koin container, while factory bindings build a new wrapper on every
 * injection. If no SharedPreferences is registered under a given name, Koin fails when that
 * storage is first resolved.
 */
package ru.melrivel.app2.components.storage

import android.content.SharedPreferences
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.components.storage.appdata.AppDataStorage
import ru.melrivel.app2.components.storage.appdata.AppDataStorageImpl
import ru.melrivel.app2.components.storage.auth.AuthStorage
import ru.melrivel.app2.components.storage.auth.AuthStorageImpl
import ru.melrivel.app2.components.storage.other.OtherStorage
import ru.melrivel.app2.components.storage.other.OtherStorageImpl
import ru.melrivel.app2.components.storage.rabotaruid.MelrivelRuIdStorage
import ru.melrivel.app2.shared.storage.rabotaruid.MelrivelRuIdStorageImpl
import ru.melrivel.app2.shared.storage.region.FilterRegionStorage
import ru.melrivel.app2.shared.storage.region.FilterRegionStorageImpl
import ru.melrivel.app2.shared.debug.storage.DebugSettingsStorage
import ru.melrivel.app2.shared.debug.storage.DebugSettingsStorageImpl

val storageModule = module {

    // Kept as a single instance and given two separately qualified preference files, passed to its
    // preferences and loginHelperPreferences parameters.
    single<AuthStorage> {
        AuthStorageImpl(
            preferences = get<SharedPreferences>(qualifier = named("AuthStorage")),
            loginHelperPreferences = get<SharedPreferences>(qualifier = named("LoginDataHelper"))
        )
    }

    // Factory, so each injection gets a fresh wrapper, and any persisted state lives in the
    // resolved preferences.
    factory<OtherStorage> {
        OtherStorageImpl(
            preferences = get<SharedPreferences>(qualifier = named("OtherStorage"))
        )
    }

    factory<MelrivelRuIdStorage> {
        MelrivelRuIdStorageImpl(
            preferences = get<SharedPreferences>(qualifier = named("MelrivelRuStorage"))
        )
    }

    factory<FilterRegionStorage> {
        FilterRegionStorageImpl(
            preferences = get<SharedPreferences>(qualifier = named("RegionFilter"))
        )
    }

    single<DebugSettingsStorage> {
        DebugSettingsStorageImpl(
            preferences = get<SharedPreferences>(qualifier = named("DebugSettingsStorage"))
        )
    }

    factory<AppDataStorage> {
        AppDataStorageImpl(
            preferences = get<SharedPreferences>(qualifier = named("AppData"))
        )
    }
}
