package ru.melrivel.app2.features.onboarding.di

import org.koin.dsl.module

// Its one binding (autoresponse.EnableAutoresponseOnboardingViewModelImpl: declared nowhere, injected
// nowhere) was dropped.
val enableAutoresponseOnboardingFragmentModule = module {
}
