/*
 * Koin definitions for the vacancy call screen. They create a new phone use case and router on
 * each request, keep one shared autoresponse offer provider, and build the view model from these
 * plus two runtime arguments. The view model's get() calls resolve these bindings by type.
 */
package ru.melrivel.app2.shared.vacancycall.di

import vacancycalldata.VacancyCallAnalyticsData
import vacancycalldata.VacancyCallInitialData
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.shared.vacancycall.presentation.VacancyCallViewModelImpl
import ru.melrivel.app2.shared.usecase.vacancy.GetVacancyPhonesUseCase
import ru.melrivel.app2.shared.vacancycall.navigation.VacancyCallRouterImpl
import ru.melrivel.app2.shared.autoresponse.data.AutoresponseCheckEntryPointsRepositoryImpl
import autoresponsecheck.AbTestProvider
import routing.Router
import org.koin.core.qualifier.named

val vacancyCallModule = module {
    // The sheet's phone list (v4 vacancy/phone.json), bound nowhere else
    factory { GetVacancyPhonesUseCase(get()) }
    factory<Router> { VacancyCallRouterImpl(get()) }
    // Whether to offer autoresponse after the call (v4 autoresponse/promo.json)
    single<AbTestProvider> { AutoresponseCheckEntryPointsRepositoryImpl(get(named("API_V4_AUTORESPONSE"))) }

    // Callers must pass the initial data and then the analytics data as injection parameters, in
    // that order. Every other argument is resolved from the graph.
    viewModel { (initialData: VacancyCallInitialData, analyticsData: VacancyCallAnalyticsData) ->
        VacancyCallViewModelImpl(
            initialData = initialData,
            analyticsData = analyticsData,
            autoresponseInteractor = get(),
            router = get(),
            autoresponse = get(),
            analytics = get()
        )
    }
}
