package ru.melrivel.app2.features.onboarding.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.onboarding.presentation.filter.FilterOnboardingFragmentViewModelImpl

val filterOnboardingFragmentModule = module {
    // All six dependencies come from the Koin graph, so each must already be registered.
    viewModel {
        FilterOnboardingFragmentViewModelImpl(
            specializationObservableDataWrapper = get(),
            specializationUiMapper = get(),
            specializationSearchUseCase = get(),
            specializationCategoriesLoadUseCase = get(),
            coordinator = get(),
            actionLogger = get()
        )
    }
}
