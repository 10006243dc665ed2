package ru.melrivel.app2.features.company.di

import android.app.Activity
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.features.company.presentation.company.CompanyFragmentViewModelImpl
import performance.PerformanceTracer

val companyFragmentModule = module {

    // The activity is taken at creation so it can be handed on to one dependency.
    viewModel { (activity: Activity, companyId: Int) ->
        CompanyFragmentViewModelImpl(
            companyId,
            get(),
            get(),
            get {
                // Only this dependency receives the activity; the others resolve without
                // parameters.
                parametersOf(activity)
            },
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // Asked above: the page-load tracer (the custom-tab launcher, with the activity, is the shared use case's).
    factory { PerformanceTracer() }

    // Declares a scope keyed by the view model type
    scope<CompanyFragmentViewModelImpl> {}
}
