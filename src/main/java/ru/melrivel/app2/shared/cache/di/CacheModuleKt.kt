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
import ru.melrivel.app2.components.cache.MemoryCache
import ru.melrivel.app2.shared.cache.vacancy.visited.VacancyVisitedDiskCache

val cacheModule: Module = module {
    // Every qualified cache here is a single, so each name maps to one shared instance; two names
    // never share storage.
    single<Cache<*, *>>(named("main_blocks_response")) { MemoryCache<Any, Any>() }
    single<Cache<*, *>>(named("cache_vacancy_response")) { MemoryCache<Any, Any>() }
    single<Cache<*, *>>(named("cache_region")) { MemoryCache<Any, Any>() }
    // Unlike the other named caches, visited vacancies pass through CacheWrapper to a database
    // source, so they can outlive the in-memory MemoryCache.
    single<Cache<*, *>>(named("cache_vacancy_visited")) {
        CacheWrapper(
            cache = MemoryCache(),
            persistentCache = VacancyVisitedDiskCache(get<AppDatabase>()),
        )
    }
    single<Cache<*, *>>(named("cache_autoresponse_texts")) { MemoryCache<Any, Any>() }
    single<Cache<*, *>>(named("cache_user")) { MemoryCache<Any, Any>() }
    single<Cache<*, *>>(named("cache_user_statuses")) { MemoryCache<Any, Any>() }
    single<Cache<*, *>>(named("cache_limits")) { MemoryCache<Any, Any>() }
}

val keysCacheModule: Module = module {
    // This single has no qualifier; keys are persisted through plain and encrypted preferences
    // behind the in-memory MemoryCache.
    single<Cache<*, *>> {
        CacheWrapper(
            cache = MemoryCache(),
            persistentCache = KeysPreferencesCache(
                preferences = get<SharedPreferences>(qualifier = named("AppKeys")),
                prefs = get<EncryptedSharedPreferences>(qualifier = named("AppKeysEncrypted")),
            ),
        )
    }
    // Writes the app settings (keys) into the cache above.
    factory { SetKeyUseCase(get()) }
}
