/*
 * Registers the Koin definitions for the company vacancies screen. Inside the fragment's scope,
 * one VacancyResponseViewModel also answers requests for CoordinatorContract.
 */
package ru.melrivel.app2.ui.screen.searchcompanyvacancies.fragment

import app.vacancy.response.VacancyResponseViewModel
import coordinator.CoordinatorContract
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.domain.enums.VacancyResponseSource

val searchCompanyVacanciesFragmentModule = module {
    // The parameters are read by position, the company id and then the nullable region id, which
    // matches the order of parametersOf in the fragment.
    viewModel { (companyId: Int, regionId: Int?) ->
        SearchCompanyVacanciesFragmentViewModelImpl(
            companyId = companyId,
            regionIdArg = regionId,
            messageResolver = get(named("API_V5_SEARCH"))
        )
    }

    scope<SearchCompanyVacanciesFragment> {
        scoped<VacancyResponseViewModel> {
            VacancyResponseViewModel(
                get(),
                VacancyResponseSource.SNIPPET,
                "COMPANY_VACANCIES",
                get(),
                get()
            )
        }
        factory<CoordinatorContract> { get<VacancyResponseViewModel>() }
    }
}
