/*
 * Sets up the SubscribeVacancyListFragment scope with a scoped VacancyResponseViewModel using the
 * SNIPPET source and its own list string, also served as CoordinatorContract.
 */
package ru.melrivel.app2.di.features.favorites

import coordinator.CoordinatorContract
import org.koin.dsl.module
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import ru.melrivel.app2.features.favorites.ui.subscriptionvacancies.SubscribeVacancyListFragment
import app.vacancy.response.VacancyResponseViewModel

val subscriptionVacanciesScopeModule = module {
    scope<SubscribeVacancyListFragment> {
        scoped {
            VacancyResponseViewModel(
                get(),
                VacancyResponseSource.SNIPPET,
                "SUBSCRIPTION_VACANCY-LIST",
                get(),
                get(),
            )
        }
        factory<CoordinatorContract> {
            // The factory runs on every request, but each run returns the one scoped view model,
            // cast.
            get<VacancyResponseViewModel>() as CoordinatorContract
        }
    }
}
