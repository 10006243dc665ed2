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
import app.di.factory.TripleDependencies
import app.index.cache.IndexedStringCache
import app.index.cache.IndexedStringCacheImpl
import org.koin.core.qualifier.named
import auth.AuthSessionHandler
import auth.AuthSessionHandlerImpl
import authcheck.AuthChecker
import flags.FlagSource
import ru.melrivel.app2.di.shared.repository.FlagSourceDefinition
import router.AuthRouter
import router.AuthRouterImpl
import ru.melrivel.app2.shared.handlers.profile.UserProfileHandler
import ru.melrivel.app2.shared.handlers.profile.UserProfileHandlerImpl
import ru.melrivel.app2.shared.repository.authdata.AuthDataRepository
import ru.melrivel.app2.shared.repository.authdata.AuthDataRepositoryImpl
import ru.melrivel.app2.shared.usecase.auth.GetAuthorizeUseCase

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
    factory { AbTestReader(get()) }
    // What CacheController.reset invalidates when the user changes: the A/B tests are read again (off
    // the main thread, as the tests' services ask the network), and the one ClearableStore, the
    // career potential form, is emptied.
    single<abtestsource.AbTestProvider> {
        val manager = get<ru.melrivel.android.abtest.manager.SettingTestManager>()
        object : abtestsource.AbTestProvider {
            override fun invalidate() {
                io.reactivex.Completable.fromAction { manager.initialize() }
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorComplete().subscribe()
            }
        }
    }
    single<ClearableStore> { get<ru.melrivel.app2.features.search.data.CareerPotentialRepositoryImpl>() }

    factory<PrimaryCache> {
        PrimaryCache(get<BooleanToggle>())
    }

    // The signed-in state: one auth data store and one profile holder for the whole app; the
    // logout chain (LogoutInterceptor, ClearAuthDataScenario) and SessionHolder read them.
    single<AuthDataRepository> { AuthDataRepositoryImpl(get()) }
    single<UserProfileHandler> { UserProfileHandlerImpl() }
    factory<AuthChecker> { GetAuthorizeUseCase(get()) }
    factory { GetAuthorizeUseCase(get()) }
    factory<AuthRouter> { AuthRouterImpl(get()) }
    factory { TripleDependencies(get(), get(), get<IndexedStringCache>()) }
    // The indexed strings that logout clears, on the "main_blocks_response" cache (shared cacheModule)
    single<IndexedStringCache> { IndexedStringCacheImpl(get(named("main_blocks_response"))) }
    // The session flag that the v4/v5 API clients read before they are built (setupClientV4/V5)
    factory<AuthSessionHandler> { AuthSessionHandlerImpl(get(), get()) }
    single<FlagSource> { FlagSourceDefinition(this, it) }
}
