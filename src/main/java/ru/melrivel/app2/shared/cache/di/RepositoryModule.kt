/*
 * Koin module that binds four repository interfaces to their implementations as singletons, so
 * every injection shares one instance. Three of them receive a cache looked up by a string
 * qualifier. The favorite repository takes a dependency found by type alone.
 */
package ru.melrivel.app2.shared.cache.di

import app.ui.rating.FavoriteVacancyRepository
import app.ui.rating.FavoriteVacancyRepositoryImpl
import ru.melrivel.app2.shared.repository.vacancy.VacancyResponseRepository
import ru.melrivel.app2.shared.repository.vacancy.VacancyResponseRepositoryImpl
import visitedrepository.VacancyVisitedRepository
import visitedrepository.VacancyVisitedRepositoryImpl
import galdazo.GaldaZoRepository
import ru.melrivel.app2.shared.repository.galdazo.GaldaZoRepositoryImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Список репозиториев, которыми доступ организован через Koin
 */
val repositoryModule = module {
    single<FavoriteVacancyRepository> {
        // With no qualifier, get() resolves the unqualified definition of the constructor
        // parameter's type.
        FavoriteVacancyRepositoryImpl(get())
    }

    single<VacancyResponseRepository> {
        // The qualifier string must match a registered name exactly, or Koin fails when this
        // singleton is first requested, since single definitions are created lazily.
        VacancyResponseRepositoryImpl(userStatusesCache = get(named("cache_vacancy_response")))
    }

    single<VacancyVisitedRepository> {
        VacancyVisitedRepositoryImpl(userStatusesCache = get(named("cache_vacancy_visited")))
    }

    single<GaldaZoRepository> {
        GaldaZoRepositoryImpl(userStatusesCache = get(named("main_blocks_response")))
    }
}
