/*
 * Defines, inside the FavoriteVacanciesFragment scope, one VacancyResponseViewModel tagged with
 * the SNIPPET source and a favorites-list string, and exposes that same instance as
 * CoordinatorContract.
 */
package ru.melrivel.app2.di.features.favorites

import coordinator.CoordinatorContract
import org.koin.dsl.module
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import ru.melrivel.app2.features.favorites.ui.favoritevacancies.FavoriteVacanciesFragment
import app.vacancy.response.VacancyResponseViewModel

val favoriteVacanciesScopeModule = module {
    scope<FavoriteVacanciesFragment> {
        // Scoped means one instance per fragment scope: both lookups in this scope share it, and a
        // new scope gets a fresh one.
        scoped {
            VacancyResponseViewModel(
                get(),
                VacancyResponseSource.SNIPPET,
                "FAVORITE_VACANCY-LIST",
                get(),
                get(),
            )
        }
        // Exposes the scoped delegate as CoordinatorContract. The cast only succeeds if
        // VacancyResponseViewModel implements that contract.
        factory<CoordinatorContract> {
            get<VacancyResponseViewModel>() as CoordinatorContract
        }
    }
}
