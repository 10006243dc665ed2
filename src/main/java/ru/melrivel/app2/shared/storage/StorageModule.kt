/*
 * Koin module that binds each storage, cache repository and cache use case to the type its
 * consumers inject. Most storages wrap a store looked up by a named qualifier, so the matching
 * named definitions must be loaded in the same Koin container, or get() fails when the binding is
 * first resolved. Koin builds each definition lazily on first request, so the order of the
 * bindings here carries no meaning. A single gives one shared instance per container, while a
 * factory builds a new instance on every injection.
 */
package ru.melrivel.app2.shared.storage

import ru.melrivel.app2.shared.storage.other.OtherStorageRxImpl
import org.koin.android.ext.koin.androidContext

import org.koin.core.qualifier.named

import org.koin.dsl.module
import org.koin.dsl.bind

import ru.melrivel.app2.shared.storage.rabotaruid.MelrivelRuIdStorageImpl as MelrivelRuIdStorage

import ru.melrivel.app2.shared.storage.auth.AuthStorageImpl

import ru.melrivel.app2.shared.storage.other.OtherStorageImpl

import ru.melrivel.app2.shared.storage.region.FilterRegionStorageImpl

import ru.melrivel.app2.shared.debug.storage.DebugSettingsStorageImpl

import ru.melrivel.app2.shared.storage.appdata.AppDataStorageImpl

import ru.melrivel.app2.shared.storage.auth.AuthStorage

import storage.OtherStorage

import idstorage.RabotaRuIdStorage as MelrivelRuStorage

import regionstorage.FilterRegionStorage as RegionFilter

import debugsettings.DebugSettings

import session2.UserSessionRepository

import ru.melrivel.app2.components.cache.MemoryCache
import ru.melrivel.app2.di.isUiTestBuild
import ru.melrivel.app2.shared.debug.repository.DebugSettingsRepository
import ru.melrivel.app2.shared.debug.repository.DebugSettingsRepositoryImpl
import ru.melrivel.app2.shared.debug.storage.DebugSettingsDataStoreStorage
import ru.melrivel.app2.shared.debug.storage.DebugSettingsStorage
import ru.melrivel.app2.shared.storage.rating.RatingStorageImpl
import storage.RatingStorageContract
import ru.melrivel.app2.shared.cache.vacancy.favorite.VacancyFavoriteCache
import ru.melrivel.app2.shared.cache.vacancy.favorite.repository.VacancyFavoriteCacheRepository
import ru.melrivel.app2.shared.cache.vacancy.favorite.repository.VacancyFavoriteCacheRepositoryImpl
import ru.melrivel.app2.shared.cache.vacancy.favorite.usecase.ClearAllVacancyFavoriteCacheUseCase
import ru.melrivel.app2.shared.cache.vacancy.favorite.usecase.SetVacancyFavoriteCacheUseCase
import ru.melrivel.app2.shared.cache.vacancy.response.repository.VacancyResponseCacheRepository
import ru.melrivel.app2.shared.cache.vacancy.response.repository.VacancyResponseCacheRepositoryImpl
import ru.melrivel.app2.shared.cache.vacancy.response.usecase.ClearAllVacancyResponseCacheUseCase
import ru.melrivel.app2.shared.cache.vacancy.response.usecase.ClearVacancyResponseCacheUseCase
import ru.melrivel.app2.shared.cache.vacancy.response.usecase.SetVacancyResponseCacheUseCase
import ru.melrivel.app2.shared.cache.vacancy.response.usecase.SubscribeVacancyResponseCacheUseCase
import ru.melrivel.app2.shared.cache.vacancy.visited.VacancyVisitedDiskCache
import ru.melrivel.app2.shared.cache.vacancy.visited.repository.VacancyVisitedCacheRepository
import ru.melrivel.app2.shared.cache.vacancy.visited.repository.VacancyVisitedCacheRepositoryImpl
import ru.melrivel.app2.shared.cache.vacancy.visited.usecase.SetVacancyVisitedCacheUseCase
import ru.melrivel.app2.components.storage.SP_NAME_OTHER
import ru.melrivel.app2.components.storage.SP_NAME_AUTH
import ru.melrivel.app2.components.storage.SP_NAME_AUTH_RED_APP


/**
 * Loading this module alone resolves nothing; the lambdas run only when a consumer first asks for
 * each type.
 */
val storageModule = module {
    single<AuthStorage> {
        // One shared instance holds the stores registered under the "AuthStorage" and
        // "LoginDataHelper" qualifiers.
        AuthStorageImpl(
            get(named("AuthStorage")),
            get(named("LoginDataHelper"))
        )
    }
    // The same two preference files as the auth manager's storage (components.storage.auth)
    single<ru.melrivel.app2.components.storage.auth.AuthStorage> {
        // Fully qualified because these names clash with the imported shared.storage.auth
        // AuthStorage and AuthStorageImpl.
        ru.melrivel.app2.components.storage.auth.AuthStorageImpl(
            get(named(SP_NAME_AUTH)),
            get(named(SP_NAME_AUTH_RED_APP))
        )
    }

    // A factory, so any state that must outlive one injection has to live in the named store, not
    // in the wrapper.
    factory<OtherStorage> {
        OtherStorageImpl(
            get(named("OtherStorage"))
        )
    }

    // MelrivelRuIdStorage is the import alias for MelrivelRuIdStorageImpl.
    factory<MelrivelRuStorage> {
        MelrivelRuIdStorage(
            get(named("MelrivelRuStorage"))
        )
    }

    // The Java storages over the same stores: the user tags and the rest of OtherStorage, the id
    factory<ru.melrivel.app2.shared.storage.other.OtherStorage> { OtherStorageRxImpl(get(named("OtherStorage"))) }
    // The user tags and positions over the "other" preferences (the A/B test flags read the tags)
    factory<ru.melrivel.app2.components.storage.other.OtherStorage> {
        // Keyed by the SP_NAME_OTHER constant, as the employment-centre storage at the end is,
        // rather than by the "OtherStorage" literal used above.
        ru.melrivel.app2.components.storage.other.OtherStorageImpl(get(named(SP_NAME_OTHER)))
    }
    // Builds the same class over the same qualifier as the MelrivelRuStorage binding, so both
    // types reach one store through separate objects.
    factory<ru.melrivel.app2.shared.storage.rabotaruid.MelrivelRuIdStorage> { MelrivelRuIdStorage(get(named("MelrivelRuStorage"))) }

    // RegionFilter is the import alias for regionstorage.FilterRegionStorage.
    factory<RegionFilter> {
        FilterRegionStorageImpl(
            get(named("RegionFilter"))
        )
    }
    factory<ru.melrivel.app2.shared.storage.region.FilterRegionStorage> {
        // The bare get() resolves by the constructor's parameter type with no qualifier, and a new
        // wrapper is built on each injection.
        ru.melrivel.app2.shared.storage.region.FilterRegionStorageRxImpl(get())
    }

    // Shares the "DebugSettingsStorage" qualifier with the DebugSettingsStorage single below, so
    // both read and write one store.
    single<DebugSettings> {
        DebugSettingsStorageImpl(
            get(named("DebugSettingsStorage"))
        )
    }

    // The same store as the Java DebugSettingsStorage, which DebugSettingsRepository (the API
    // modules' URLs) reads.
    single<DebugSettingsStorage> { DebugSettingsDataStoreStorage(get(named("DebugSettingsStorage"))) }
    // One instance for the app, keyed by the "PushNotifications" qualifier.
    single<storage.PushStorage> { ru.melrivel.app2.shared.storage.push.PushNotificationStorageImpl(get(named("PushNotifications"))) }
    // The shown push notifications go to the in-app list (NotificationHelper)
    factory { sender.PushNotificationSender(get()) }
    // As a single, it keeps the one dependency that get() resolves for the whole container
    // lifetime.
    single<DebugSettingsRepository> { DebugSettingsRepositoryImpl(get()) }

    // The rating popup counters (as di/StorageModule binds them, a module no list registers).
    single<RatingStorageContract> {
        // The store is looked up by the package-style qualifier string, and UI test builds pass
        // true for surveyDisabledByDefault.
        RatingStorageImpl(
            dataStore = get(named("ru.melrivel.app2.shared.rating")),
            surveyDisabledByDefault = isUiTestBuild
        )
    }

    // bind adds AppDataStorage as a second type, so injecting either UserSessionRepository or
    // AppDataStorage runs this factory and yields a new object.
    factory<UserSessionRepository> {
        AppDataStorageImpl(
            get(named("AppData"))
        )
    } bind ru.melrivel.app2.shared.storage.appdata.AppDataStorage::class

    // The vacancy caches (favorites and responses in memory, visits in the app database): one
    // instance each, so every screen sees the same marks.
    single { VacancyFavoriteCache() }
    // get() resolves the single VacancyFavoriteCache above, so the repository and any other
    // consumer of the cache share its marks.
    single<VacancyFavoriteCacheRepository> { VacancyFavoriteCacheRepositoryImpl(get()) }
    // The MemoryCache is created inline, so this repository is its only holder; no other binding
    // can inject that cache.
    single<VacancyResponseCacheRepository> { VacancyResponseCacheRepositoryImpl(MemoryCache()) }
    // The disk cache is built inline around whatever get() resolves by type, and exists once
    // because the repository is a single.
    single<VacancyVisitedCacheRepository> { VacancyVisitedCacheRepositoryImpl(VacancyVisitedDiskCache(get())) }
    // The use cases are factories, so each injection gets a fresh object; shared state stays in
    // what their get() resolves.
    factory { SetVacancyFavoriteCacheUseCase(get()) }
    factory { ru.melrivel.app2.shared.cache.vacancy.favorite.usecase.SubscribeVacancyFavoriteCacheByIdUseCase(get()) }
    factory { ClearAllVacancyFavoriteCacheUseCase(get()) }
    factory { SetVacancyResponseCacheUseCase(get()) }
    factory { SubscribeVacancyResponseCacheUseCase(get()) }
    factory { ClearVacancyResponseCacheUseCase(get()) }
    factory { ClearAllVacancyResponseCacheUseCase(get()) }
    // Whether a snippet's vacancy was visited since it was listed (VacancyItemViewModelImpl)
    factory { ru.melrivel.app2.shared.cache.vacancy.visited.usecase.SubscribeVacancyVisitedCacheUseCase(get()) }
    factory { SetVacancyVisitedCacheUseCase(get()) }
    // Whether the employment-centre banner was shown (the "other" preferences)
    factory<ru.melrivel.app2.components.storage.employmentcenter.EmploymentCenterStorage> {
        // Same SP_NAME_OTHER qualifier as the components OtherStorageImpl, so the banner flag sits
        // in that store.
        ru.melrivel.app2.components.storage.employmentcenter.EmploymentCenterStorageImpl(get(named(SP_NAME_OTHER)))
    }
}
