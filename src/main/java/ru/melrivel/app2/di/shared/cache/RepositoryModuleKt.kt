/*
 * Registers four Koin singletons, each binding a repository or cache interface to its
 * implementation. Three of them obtain their backing cache by string qualifier, and the favorites
 * repository resolves its storage by type alone.
 */
@file:JvmName("RepositoryModuleKt")

package ru.melrivel.app2.di.shared.cache

import app.ui.rating.FavoriteVacancyRepository
import app.ui.rating.FavoriteVacancyRepositoryImpl
import app.index.cache.IndexedStringCache
import app.index.cache.IndexedStringCacheImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module
import vacancyresponse.VisitedVacancyRepository
import vacancyresponse.VisitedVacancyRepositoryImpl
import visitedvacancy.GaldaZoRepository
import visitedvacancy.GaldaZoRepositoryImpl

val repositoryModule = module {

    // Because this is a single, every injection in the Koin context gets the same instance, so all
    // consumers share one favorites state.
    single<FavoriteVacancyRepository> {
        FavoriteVacancyRepositoryImpl(
            favoritesStorage = get()
        )
    }

    single<VisitedVacancyRepository> {
        VisitedVacancyRepositoryImpl(
            visitedVacancyCache = get(named("cache_vacancy_response"))
        )
    }

    single<GaldaZoRepository> {
        GaldaZoRepositoryImpl(
            mainBlockCache = get(named("cache_vacancy_visited"))
        )
    }

    single<IndexedStringCache> {
        IndexedStringCacheImpl(
            indexedStringCache = get(named("main_blocks_response"))
        )
    }

}
