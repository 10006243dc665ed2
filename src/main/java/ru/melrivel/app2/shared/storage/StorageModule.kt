package ru.melrivel.app2.shared.storage

import org.koin.android.ext.koin.androidContext

import org.koin.core.qualifier.named

import org.koin.dsl.module

import ru.melrivel.app2.shared.storage.rabotaruid.MelrivelRuIdStorage

import ru.melrivel.app2.shared.storage.auth.AuthStorageImpl

import ru.melrivel.app2.shared.storage.other.OtherStorageImpl

import regionfilter.RegionFilterImpl

import pushnotifications.PushNotificationsImpl

import ru.melrivel.app2.shared.debug.storage.DebugSettingsStorageImpl

import appdata.AppDataImpl

import pushnotificationsstorage.PushNotificationsStorageImpl

import ru.melrivel.app2.shared.storage.auth.AuthStorage

import ru.melrivel.app2.shared.storage.other.OtherStorage

import rabotaru.MelrivelRuStorage

import ru.melrivel.app2.shared.suggester.domain.models.RegionFilter

import pushnotifications.PushNotifications

import debugsettings.DebugSettings

import appdata.AppData

import pushnotificationsstorage.PushNotificationsStorage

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
    single<PushNotifications> {
        PushNotificationsImpl(
            get(named("PushNotifications"))
        )
    }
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

    // Built from the Android context alone, so startKoin must have been called with androidContext
    // first.
    single<PushNotificationsStorage> {
        PushNotificationsStorageImpl(
            androidContext()
        )
    }
}
