@file:JvmName("AuthResultModuleKt")

package ru.melrivel.app2.di

import abtest.AbTestReader
import org.koin.core.module.Module
import org.koin.dsl.module
import app.settings.BooleanToggle
import storage.BooleanToggleImpl
import stores.ClearableStore
import app.holders2.CacheController
import app.holders2.PrimaryCache
import app.holders2.SecondaryCache
import app.holders2.TertiaryCache

val authResultModule: Module = module {
    // Single, so every cache below reads and writes one shared toggle instance.
    single<BooleanToggle> { BooleanToggleImpl() }

    // Factory: each injection gets a new cache object, though all share the toggle.
    factory<SecondaryCache> {
        SecondaryCache(get<BooleanToggle>())
    }

    factory<TertiaryCache> {
        TertiaryCache(get<BooleanToggle>())
    }

    // Each controller receives its own new TertiaryCache, not one shared with other injections.
    factory {
        CacheController(get<TertiaryCache>(), get<AbTestReader>(), get<ClearableStore>())
    }

    factory<PrimaryCache> {
        PrimaryCache(get<BooleanToggle>())
    }
}
