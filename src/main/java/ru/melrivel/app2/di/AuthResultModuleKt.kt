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
import authcheck.AuthChecker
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

    factory<PrimaryCache> {
        PrimaryCache(get<BooleanToggle>())
    }

    // The signed-in state: one auth data store and one profile holder for the whole app; the
    // logout chain (LogoutInterceptor, ClearAuthDataScenario) and SessionHolder read them.
    single<AuthDataRepository> { AuthDataRepositoryImpl(get()) }
    single<UserProfileHandler> { UserProfileHandlerImpl() }
    factory<AuthChecker> { GetAuthorizeUseCase(get()) }
    factory<AuthRouter> { AuthRouterImpl(get()) }
    factory { TripleDependencies(get(), get(), get<IndexedStringCache>()) }
}
