/*
 * Koin module that builds the search screen's view models and the objects that live for one
 * SearchFragment scope. The view model factories take runtime parameters from the caller. The
 * search view model first resolves a permission requester for the fragment, then passes the
 * activity and that requester on to one dependency. Inside the fragment scope each coordinator is
 * created once and exposed through its interface by factories that return that same instance.
 */
@file:JvmName("SearchFragmentModuleKt")

package ru.melrivel.app2.features.search.di

import coordinator.CoordinatorContract
import org.koin.core.qualifier.named
import android.app.Activity
import androidx.fragment.app.Fragment
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.rxpermissions.PermissionRequester
import org.koin.dsl.module
import ru.melrivel.app2.features.search.presentation.main.SearchFragmentViewModelImpl
import ru.melrivel.app2.features.search.presentation.quickfilter.navigation.QuickFilterNavigationViewModelImpl
import ru.melrivel.app2.features.search.ui.main.SearchFragment
import ru.melrivel.app2.navigation.snippter.SnippetVacancySnippetCoordinator
import ru.melrivel.app2.shared.snippet.navigation.VacancySnippetCoordinator
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import vacancyresponse.VacancyResponseImpl

val searchFragmentModule = module {
    // The screen passes its activity and itself: the location scenario asks permissions through them
    factory { (activity: Activity, fragment: Fragment) ->
        val permissions = get<PermissionRequester> { parametersOf(fragment) }
        // Arguments are matched by position. Only the fifth gets the activity and requester as
        // parameters, and every other one is resolved by type, so reordering the constructor means
        // reordering these calls.
        SearchFragmentViewModelImpl(get(), get(), get(), get(), get { parametersOf(activity, permissions) }, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    factory { (entityId: String) -> QuickFilterNavigationViewModelImpl(entityId, get(), get()) }
    scope<SearchFragment> {
        // The qualifier lets the response coordinator get this string without clashing with other
        // String bindings.
        scoped(named("screen_name")) { SearchFragment.ANALYTICS_SCREEN_NAME }
        scoped { SnippetVacancySnippetCoordinator(get(), get(), get()) }
        // The interface resolves to the scoped snippet coordinator
        factory<VacancySnippetCoordinator> { get<SnippetVacancySnippetCoordinator>() }
        // The light vacancies' snippets respond through one response coordinator per scope
        scoped { VacancyResponseImpl(get(), VacancyResponseSource.SNIPPET, get(named("screen_name")), get(), get()) }
        // Within one scope, CoordinatorContract and VacancyResponseImpl requests return the same
        // object.
        factory<CoordinatorContract> { get<VacancyResponseImpl>() }
    }
    scope<SearchFragmentViewModelImpl> {
    }
}
