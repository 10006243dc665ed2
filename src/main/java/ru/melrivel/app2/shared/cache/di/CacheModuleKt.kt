@file:JvmName("CacheModuleKt")

package ru.melrivel.app2.shared.cache.di

import androidx.security.crypto.EncryptedSharedPreferences
import android.content.SharedPreferences
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.components.cache.CacheWrapper
import ru.melrivel.app2.shared.cache.keys.KeysPreferencesCache
import ru.melrivel.app2.shared.cache.keys.usecase.SetKeyUseCase
import ru.melrivel.app2.shared.database.AppDatabase
import ru.melrivel.app2.components.cache.Cache
import ru.melrivel.app2.components.cache.MemoryCache as CacheStorage
import ru.melrivel.app2.shared.cache.vacancy.visited.VacancyVisitedDiskCache as DatabaseCacheSource

val cacheModule: Module = module {
    // Every qualified cache here is a single, so each name maps to one shared instance; two names
    // never share storage.
    single<Cache<*, *>>(named("main_blocks_response")) { CacheStorage<Any, Any>() }
    single<Cache<*, *>>(named("cache_vacancy_response")) { CacheStorage<Any, Any>() }
    single<Cache<*, *>>(named("cache_region")) { CacheStorage<Any, Any>() }
    // Unlike the other named caches, visited vacancies pass through CacheWrapper to a database
    // source, so they can outlive the in-memory CacheStorage.
    single<Cache<*, *>>(named("cache_vacancy_visited")) {
        CacheWrapper(
            cache = CacheStorage(),
            persistentCache = DatabaseCacheSource(get<AppDatabase>()),
        )
    }
    single<Cache<*, *>>(named("cache_autoresponse_texts")) { CacheStorage<Any, Any>() }
    single<Cache<*, *>>(named("cache_user")) { CacheStorage<Any, Any>() }
    single<Cache<*, *>>(named("cache_user_statuses")) { CacheStorage<Any, Any>() }
    single<Cache<*, *>>(named("cache_limits")) { CacheStorage<Any, Any>() }
}

val keysCacheModule: Module = module {
    // This single has no qualifier; keys are persisted through plain and encrypted preferences
    // behind the in-memory CacheStorage.
    single<Cache<*, *>> {
        CacheWrapper(
            cache = CacheStorage(),
            persistentCache = KeysPreferencesCache(
                preferences = get<SharedPreferences>(qualifier = named("AppKeys")),
                prefs = get<EncryptedSharedPreferences>(qualifier = named("AppKeysEncrypted")),
            ),
        )
    }
    // Writes the app settings (keys) into the cache above.
    factory { SetKeyUseCase(get()) }
}
