/*
 * Koin module that registers use cases as factories, so each injection builds a new use case
 * object. Each one wraps a repository singleton bound in repositoryModule, so all instances of a
 * given use case share the same repository. Both modules must be loaded into the same Koin
 * application for these get calls to resolve.
 */
package ru.melrivel.app2.shared.cache.di

import statuscache.UserStatusesCache
import statususecase.UserStatusesUseCase
import app.ui.rating.FavoriteVacancyRepository
import favoriteusecase.CheckFavoriteVacancyUseCase
import ru.melrivel.app2.shared.usecase.favorite.GetFavoriteVacanciesUseCase
import ru.melrivel.app2.shared.repository.vacancy.VacancyResponseRepository
import responseusecase.VacancyResponseCountUseCase
import responseusecase.VacancyResponseDeleteUseCase
import responseusecase.VacancyResponseListUseCase
import responseusecase.VacancyResponseSaveUseCase
import visitedrepository.VacancyVisitedRepository
import visitedusecase.VacancyVisitedCheckUseCase
import org.koin.dsl.module
import ru.melrivel.app2.shared.cache.vacancy.favorite.usecase.FavoriteVacancyUseCase
import ru.melrivel.app2.shared.cache.vacancy.visited.usecase.VacancyVisitedUseCase

/**
 * Список USE-CASE-сов, которыми доступ организован через Koin
 */
val useCaseModule = module {
    factory {
        // The explicit type argument resolves by the interface type, matching the
        // single<FavoriteVacancyRepository> binding rather than the implementation class.
        GetFavoriteVacanciesUseCase(
            repository = get<FavoriteVacancyRepository>()
        )
    }
    factory {
        FavoriteVacancyUseCase(
            favoriteVacancyRepository = get<FavoriteVacancyRepository>()
        )
    }
    factory {
        CheckFavoriteVacancyUseCase(
            favoriteVacancyRepository = get<FavoriteVacancyRepository>()
        )
    }

    // The list, count, save and delete use cases all receive the same VacancyResponseRepository
    // instance.
    factory {
        VacancyResponseListUseCase(
            vacancyResponseRepository = get<VacancyResponseRepository>()
        )
    }
    factory {
        VacancyResponseCountUseCase(
            vacancyResponseRepository = get<VacancyResponseRepository>()
        )
    }
    factory {
        VacancyResponseSaveUseCase(
            vacancyResponseRepository = get<VacancyResponseRepository>()
        )
    }
    factory {
        VacancyResponseDeleteUseCase(
            vacancyResponseRepository = get<VacancyResponseRepository>()
        )
    }

    // The check use case and VacancyVisitedUseCase share the single VacancyVisitedRepository
    // instance.
    factory {
        VacancyVisitedCheckUseCase(
            vacancyVisitedRepository = get<VacancyVisitedRepository>()
        )
    }
    factory {
        VacancyVisitedUseCase(
            vacancyVisitedRepository = get<VacancyVisitedRepository>()
        )
    }

    // This lookup has no qualifier, so it needs an unqualified UserStatusesCache definition; a
    // definition registered only under a named qualifier does not satisfy it.
    factory {
        UserStatusesUseCase(
            cache = get<UserStatusesCache>()
        )
    }
}
