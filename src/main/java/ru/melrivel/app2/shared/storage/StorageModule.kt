package ru.melrivel.app2.shared.storage

import org.koin.android.ext.koin.androidContext

import org.koin.core.qualifier.named

import org.koin.dsl.module

import ru.melrivel.app2.shared.storage.rabotaruid.MelrivelRuIdStorageImpl as MelrivelRuIdStorage

import ru.melrivel.app2.shared.storage.auth.AuthStorageImpl

import ru.melrivel.app2.shared.storage.other.OtherStorageImpl

import ru.melrivel.app2.shared.storage.region.FilterRegionStorageImpl as RegionFilterImpl

import ru.melrivel.app2.shared.debug.storage.DebugSettingsStorageImpl

import ru.melrivel.app2.shared.storage.appdata.AppDataStorageImpl as AppDataImpl

import ru.melrivel.app2.shared.storage.auth.AuthStorage

import storage.OtherStorage

import idstorage.RabotaRuIdStorage as MelrivelRuStorage

import regionstorage.FilterRegionStorage as RegionFilter

import debugsettings.DebugSettings

import session2.UserSessionRepository as AppData


/**
 * Koin module for the storage bindings; each one resolves its backing dependency by a string
 * qualifier that has to match a definition registered elsewhere.
 */
val storageModule = module {
    // Single instance, so the whole app shares one auth state; it also needs the "LoginDataHelper"
    // dependency.
    single<AuthStorage> {
        AuthStorageImpl(
            get(named("AuthStorage")),
            get(named("LoginDataHelper"))
        )
    }

    // Factory, so every injection builds a new wrapper over the same named dependency.
    factory<OtherStorage> {
        OtherStorageImpl(
            get(named("OtherStorage"))
        )
    }

    factory<MelrivelRuStorage> {
        MelrivelRuIdStorage(
            get(named("MelrivelRuStorage"))
        )
    }

    factory<RegionFilter> {
        RegionFilterImpl(
            get(named("RegionFilter"))
        )
    }

    // Single instance, so every caller reads and writes one shared object.
    single<DebugSettings> {
        DebugSettingsStorageImpl(
            get(named("DebugSettingsStorage"))
        )
    }

    factory<AppData> {
        AppDataImpl(
            get(named("AppData"))
        )
    }
}
