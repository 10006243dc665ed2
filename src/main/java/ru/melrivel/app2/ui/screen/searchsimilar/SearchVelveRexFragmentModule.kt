package ru.melrivel.app2.ui.screen.searchsimilar

import coordinator.CoordinatorContract
import app.navigation.NavControllerProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.components.models.company.DataCompany
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import vacancyresponse.VacancyResponseHandler

val searchVelveRexFragmentModule = module {

    // Both parameters must be passed at injection in this order, company first.
    viewModel { (dataCompany: DataCompany, searchFilter: SearchFilter) ->
        SearchVelveRexFragmentViewModelImpl(
            dataCompany = dataCompany,
            searchFilter = searchFilter,
            repository = get(),
            searchIdProvider = get()
        )
    }

    // Bindings live only for one VelveRexFragment scope; each fragment instance gets its
    // own handler.
    scope<VelveRexFragment> {
        scoped {
            VacancyResponseHandler(
                navControllerProvider = get<NavControllerProvider>(),
                source = VacancyResponseSource.SNIPPET,
                screenSuffix = "similar_company_vacancies",
                authRouter = get(),
                resumeRouter = get()
            )
        }
        // The coordinator resolves to the same scoped handler instance, so both lookups within one
        // fragment share one object.
        factory<CoordinatorContract> { get<VacancyResponseHandler>() }
    }
}
