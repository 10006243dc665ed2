/*
 * Registers Koin bindings for the similar-vacancies search screen. One is a view model built from
 * a company and a search filter passed in as parameters. The others, inside the VelveRexFragment
 * scope, are a vacancy response handler that is also exposed as the coordinator contract.
 */
package ru.melrivel.app2.ui.screen.searchsimilar

import coordinator.CoordinatorContract
import app.navigation.NavControllerProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import ru.melrivel.app2.components.network.ApiConstantsKt
import org.koin.dsl.module
import ru.melrivel.app2.components.models.company.DataCompany
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import app.vacancy.response.VacancyResponseViewModel
import pagination.PagingSourceFactory
import ru.melrivel.app2.shared.cache.vacancy.response.repository.VacancyResponseCacheRepository
import util.uuid.UniqueId

val searchVelveRexFragmentModule = module {

    // Callers must pass both parameters in this order. The paging source factory takes its
    // dependencies from the container, several picked by named qualifiers, and each view model
    // gets its own UniqueId.
    viewModel { (dataCompany: DataCompany, searchFilter: SearchFilter) ->
        SearchVelveRexFragmentViewModelImpl(
            dataCompany = dataCompany,
            searchFilter = searchFilter,
            repository = PagingSourceFactory(
                get(), get(named("API_V5_SEARCH")), get(named(ApiConstantsKt.API_V5_PROFILE)),
                get(named(ApiConstantsKt.API_V6_VACANCIES)), get(named(ApiConstantsKt.API_V5_SUBSCRIPTION)),
                get(), get<VacancyResponseCacheRepository>(), get()
            ),
            searchIdProvider = UniqueId()
        )
    }

    // Bindings live only for one VelveRexFragment scope; each fragment instance gets its
    // own handler.
    scope<VelveRexFragment> {
        scoped {
            VacancyResponseViewModel(
                get<NavControllerProvider>(),
                VacancyResponseSource.SNIPPET,
                "similar_company_vacancies",
                get(),
                get()
            )
        }
        // Resolving the contract returns the scoped instance above rather than a new one, so
        // coordinator calls and response handling share one object within a scope.
        factory<CoordinatorContract> { get<VacancyResponseViewModel>() }
    }
}
