package ru.melrivel.app2.shared.vacancycall.di

import vacancycalldata.VacancyCallAnalyticsData
import vacancycalldata.VacancyCallInitialData
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.shared.vacancycall.presentation.VacancyCallViewModelImpl

/**
 * Initial and analytics data come in as Koin parameters in this order; the router, tracker, use
 * case and setting holder come from the graph.
 */
val vacancyCallModule = module {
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
