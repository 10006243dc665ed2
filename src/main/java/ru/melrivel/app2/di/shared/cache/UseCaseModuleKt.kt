/*
 * Registers use-case and holder classes as Koin factories, so each injection builds a fresh
 * object. Every factory passes one dependency through get(), which Koin resolves by the declared
 * type of the constructor parameter. Any shared state therefore lives in that dependency, such as
 * the singleton repositories, and not in these short-lived wrappers. Each dependency's definition
 * must be loaded into the same Koin context before any of these is resolved.
 */
@file:JvmName("UseCaseModuleKt")

package ru.melrivel.app2.di.shared.cache

import app.holders3.FavoriteVacancyUseCaseFactory
import app.holders3.FavoriteVacancyUseCaseProvider
import app.map.MapHolder
import org.koin.dsl.module
import ru.melrivel.app2.shared.cache.vacancy.favorite.usecase.SubscribeVacancyFavoriteCacheByIdUseCase
import ru.melrivel.app2.shared.cache.vacancy.visited.usecase.SubscribeVacancyVisitedCacheUseCase
import vacancyresponseusecase.VacancyUseCaseAdapter
import vacancyresponseusecase.VacancyUseCaseWrapper
import vacancyresponseusecase.VisitedVacancyCheckUseCase
import vacancyresponseusecase.VisitedVacancyUseCaseFactory
import app.response.holder.GaldaZoUseCase

val useCaseModule = module {

    // The factory is bound to its own concrete class. Requesting it by an interface it implements
    // would not find this definition.
    factory<FavoriteVacancyUseCaseProvider> {
        FavoriteVacancyUseCaseProvider(
            repository = get()
        )
    }

    factory<SubscribeVacancyFavoriteCacheByIdUseCase> {
        SubscribeVacancyFavoriteCacheByIdUseCase(
            repository = get()
        )
    }

    factory<FavoriteVacancyUseCaseFactory> {
        FavoriteVacancyUseCaseFactory(
            repository = get()
        )
    }

    factory<VacancyUseCaseAdapter> {
        VacancyUseCaseAdapter(
            repository = get(),
        )
    }

    factory<VacancyUseCaseWrapper> {
        VacancyUseCaseWrapper(
            repository = get()
        )
    }

    factory<VisitedVacancyUseCaseFactory> {
        VisitedVacancyUseCaseFactory(
            repository = get()
        )
    }

    factory<VisitedVacancyCheckUseCase> {
        VisitedVacancyCheckUseCase(
            repository = get()
        )
    }

    factory<GaldaZoUseCase> {
        GaldaZoUseCase(
            repository = get()
        )
    }

    factory<SubscribeVacancyVisitedCacheUseCase> {
        SubscribeVacancyVisitedCacheUseCase(
            repository = get()
        )
    }

    // No qualifier is used here, so exactly one unnamed definition of the keyValueCache parameter
    // type must be registered, or resolution fails.
    factory<MapHolder> {
        MapHolder(
            keyValueCache = get()
        )
    }

}
