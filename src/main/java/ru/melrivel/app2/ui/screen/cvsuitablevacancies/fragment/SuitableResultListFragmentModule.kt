/*
 * Registers the Koin definitions for the suitable-vacancy list. One is a view model built from a
 * resume id given as a parameter. The other, inside a scope named after the fragment, is one
 * VacancyResponseViewModel tagged with the SNIPPET source and the "RESUME_VACANCY-LIST" string.
 */
package ru.melrivel.app2.ui.screen.cvsuitablevacancies.fragment

import coordinator.CoordinatorContract
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import pagination.NotificationSettings
import app.vacancy.response.VacancyResponseViewModel

val suitableResultListFragmentModule = module {

    viewModel { (id: Int) ->
        SuitableResultListFragmentViewModelImpl(
            id = id,
            repository = get<NotificationSettings>()
        )
    }

    scope(named<SuitableResultListFragment>()) {
        scoped {
            VacancyResponseViewModel(
                get(),
                VacancyResponseSource.SNIPPET,
                "RESUME_VACANCY-LIST",
                get(),
                get()
            )
        }
        // Each CoordinatorContract request in this scope returns that same scoped instance, not a
        // new object.
        factory<CoordinatorContract> { get<VacancyResponseViewModel>() }
    }
}
