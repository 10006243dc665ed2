package ru.melrivel.app2.shared.repository

import app.AppRepositoryImpl
import appsflyer.AppsFlyerIdSource
import cache.ListCache
import com.google.gson.f_2
import common.CommonRepositoryImpl
import config.ConfigRepositoryImpl
import database.DatabaseRepositoryImpl
import app.items.store.ItemsStore
import json.JsonHolder
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import process.ProcessStore
import reference.ReferenceRepositoryImpl
import ru.melrivel.app2.shared.repository.auth.AuthRepositoryImpl
import ru.melrivel.app2.shared.repository.location.LocationRepositoryImpl
import ru.melrivel.app2.shared.repository.mailru.MailRuRepositoryImpl
import ru.melrivel.app2.shared.repository.notification.NotificationRepositoryImpl
import ru.melrivel.app2.shared.repository.region.RegionRepositoryImpl
import ru.melrivel.app2.shared.repository.responds.RespondsDataSource
import ru.melrivel.app2.shared.repository.responds.RespondsRepositoryFacade
import ru.melrivel.app2.shared.repository.settings.SettingsRepositoryImpl
import ru.melrivel.app2.shared.repository.statistics.StatisticsRepositoryImpl
import search.LinksRepositoryImpl
import ru.melrivel.app2.features.search.data.repository.SearchRepositoryImpl
import ru.melrivel.android.prirazo.repository.session.SessionRepositoryImpl

/**
 * Koin module binding each repository interface to a single shared instance. Each binding resolves
 * its dependencies by qualifier name, so a qualifier missing from the loaded modules fails only
 * when that repository is first requested.
 */
val repositoryModule: Module = module {

    single<AuthRepository> { AuthRepositoryImpl(get(named("API_V4"))) }
    single<SearchRepository> { SearchRepositoryImpl(get(named("API_V4"))) }

    // RespondsDataSource is registered as its own single so the facade below and any other
    // consumer share one instance.
    single<RespondsDataSource> { RespondsDataSource(get(named("API_V4"))) }
    single<RespondsRepository> {
        RespondsRepositoryFacade(get<RespondsDataSource>())
    }
    single<NotificationRepository> {
        NotificationRepositoryImpl(
            get(named("API_V4")),
            get(named("hardware_id")),
            get(named("user_agent_qualifier"))
        )
    }
    // Location uses the separate "API_V4_REGION" client and the "cache_region" cache, not the
    // "API_V4" client the other repositories share.
    single<LocationRepository> { LocationRepositoryImpl(get(named("API_V4_REGION")), get(named("cache_region"))) }
    single<MailRuRepository> { MailRuRepositoryImpl(get(named("API_MAIL"))) }
    single<SettingsRepository> {
        SettingsRepositoryImpl(
            get(named("API_V4")),
            get(named("hardware_id")),
            get()
        )
    }
    single { AppsFlyerIdSource(get(named("appsflyer_id"))) }
    single<ConfigRepository> { ConfigRepositoryImpl(get(named("API_V4"))) }
    single<StatisticsRepository> {
        StatisticsRepositoryImpl(get(named("API_V4")))
    }
    single<AppRepository> { AppRepositoryImpl(get(named("API_V4"))) }
    // All injections of JsonHolder receive this one instance, with gson set before it is handed
    // out.
    single {
        JsonHolder().apply {
            gson = f_2()
        }
    }
    single<ReferenceRepository> { ReferenceRepositoryImpl(get()) }
    // the created list cache is not kept by the store
    single { ItemsStore().apply { ListCache.setItems(listOf()) } }
    // The ListCache built here is created and discarded; ProcessStore holds no reference to it.
    single { ProcessStore().apply { ListCache<Any>() } }
    single<CommonRepository> { CommonRepositoryImpl(get(named("API_V4"))) }
    single<RegionRepository> { RegionRepositoryImpl(get(named("API_V4"))) }
    single<DatabaseRepository> { DatabaseRepositoryImpl(get()) }
    // These two bindings take no injected dependencies.
    single<LinksRepository> { LinksRepositoryImpl() }
    single<SessionRepository> { SessionRepositoryImpl() }

}
