package ru.melrivel.app2.features.search.di

import coordinator.CoordinatorContract
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import ru.melrivel.app2.ui.screen.search_result_list.fragment.SearchResultListFragmentViewModelImpl
import ru.melrivel.app2.ui.screen.search_result_list.fragment.SearchResultListFragment
import vacancyresponse.VacancyResponseImpl

val searchResultFragmentModule = module {

    // Every constructor argument is resolved from the graph, so their order must match the
    // constructor.
    viewModel {
        SearchResultListFragmentViewModelImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    scope<SearchResultListFragment> {
        // Qualified so this plain string does not clash with other String bindings; read by the
        // response definition below.
        scoped(named("screen_name")) { "vacancy_search" }

        // One instance per fragment scope, so the coordinator binding below shares it.
        scoped {
            val screen: String = get(named("screen_name"))
            VacancyResponseImpl(
                get(),
                VacancyResponseSource.SNIPPET,
                screen,
                get(),
                get()
            )
        }

        // Factory, yet it returns the scoped instance, so lookups by contract reach the same
        // object.
        factory<CoordinatorContract> { get<VacancyResponseImpl>() }
    }

    // Declares the view model's scope; it has no definitions of its own
    scope<SearchResultListFragmentViewModelImpl> { }
}
