/*
 * Registers Koin singletons for the app's caches, where all but one named Cache binding is a
 * separate in-memory CacheImpl and the visited-vacancy and unqualified keys caches wrap a
 * CacheImpl in a CacheRepository over a stored source.
 */
package ru.melrivel.app2.di.shared.cache

import storage.FavoriteVacancyStorage
import ru.melrivel.app2.components.cache.Cache
import cache.CacheImpl
import database.DatabaseStorage
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.components.cache.CacheRepository
import ru.melrivel.app2.shared.cache.keys.KeysPreferencesCache

val cacheModule = module {
    single {
        FavoriteVacancyStorage()
    }
    // Each qualifier yields its own CacheImpl instance, so consumers must inject with the
    // identical name string to share data.
    single<Cache>(named("main_blocks_response")) {
        CacheImpl()
    }
    single<Cache>(named("cache_vacancy_response")) {
        CacheImpl()
    }
    single<Cache>(named("cache_region")) {
        CacheImpl()
    }
    // In-memory cache backed by the database
    single<Cache>(named("cache_vacancy_visited")) {
        // The get() resolves DatabaseStorage's dependency from the container when this singleton
        // is first requested.
        CacheRepository(
            cache = CacheImpl(),
            source = DatabaseStorage(get())
        )
    }
    single<Cache>(named("cache_autoresponse_texts")) {
        CacheImpl()
    }
    single<Cache>(named("cache_user")) {
        CacheImpl()
    }
    single<Cache>(named("cache_user_statuses")) {
        CacheImpl()
    }
    single<Cache>(named("cache_limits")) {
        CacheImpl()
    }
    single<Cache>(named("cache_career_potential")) {
        CacheImpl()
    }
}

val keysCacheModule = module {
    // No qualifier here, so an unqualified Cache request resolves to this binding, not to any
    // named one.
    single<Cache> {
        CacheRepository(
            cache = CacheImpl(),
            source = KeysPreferencesCache(
                preferencesCache = get<SharedPreferences>(named("AppKeys")),
                encryptedPreferencesCache = get<EncryptedSharedPreferences>(named("AppKeysEncrypted"))
            )
        )
    }
}
