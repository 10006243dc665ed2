/*
 * Registers with Koin the favorite vacancies view model and, inside the FavoriteVacanciesFragment
 * scope, a lifecycle definition built from that fragment and one snippet coordinator. Scoped
 * entries are created once per fragment scope, so both live as long as that fragment's scope.
 */
package ru.melrivel.app2.ui.screen.favoritevacancies.fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.search.utils.lifecycle.FragmentLifecycleDefinition
import ru.melrivel.app2.features.search.utils.lifecycle.LifecycleDefinition
import ru.melrivel.app2.navigation.snippter.SnippetVacancySnippetCoordinator
import ru.melrivel.app2.shared.vacancysnippet.navigation.VacancySnippetCoordinator

val favoriteVacanciesFragmentModule = module {
    viewModel { FavoriteVacanciesFragmentViewModelImpl(get(), get(), get()) }

    scope<FavoriteVacanciesFragment> {
        scoped<LifecycleDefinition> {
            FragmentLifecycleDefinition(getSource<Fragment>())
        }

        scoped<SnippetVacancySnippetCoordinator> {
            SnippetVacancySnippetCoordinator("FAVORITE_VACANCY-LIST", get(), get())
        }

        // Any lookup of the VacancySnippetCoordinator interface in this scope returns the same
        // scoped instance rather than a new coordinator.
        factory<VacancySnippetCoordinator> {
            get<SnippetVacancySnippetCoordinator>()
        }
    }
}
