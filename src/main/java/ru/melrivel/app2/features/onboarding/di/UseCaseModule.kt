package ru.melrivel.app2.features.onboarding.di

import usecase.CheckOnboardingUseCase
import usecase.CompleteOnboardingUseCase
import usecase.GetOnboardingStateUseCase
import usecase.GetOnboardingStepUseCase
import usecase.MarkOnboardingShownUseCase
import usecase.ResetOnboardingUseCase
import usecase.SaveOnboardingStepUseCase
import usecase.ShouldShowOnboardingUseCase
import usecase.SkipOnboardingUseCase
import usecase.GetOnboardingPagesUseCase

import org.koin.core.module.Module
import org.koin.dsl.module

// Every use case is built on the same onboarding data source.
val useCaseOnboardingtModule: Module = module {

    // factory builds a new instance on every injection, so callers never share a use case object.
    // get() resolves the constructor argument only when the use case is requested, so a missing
    // binding fails at that point, not when the module loads.
    factory { GetOnboardingStateUseCase(get()) }

    factory { ShouldShowOnboardingUseCase(get()) }

    factory { CheckOnboardingUseCase(get()) }

    factory { CompleteOnboardingUseCase(get()) }

    factory { SkipOnboardingUseCase(get()) }

    factory { GetOnboardingStepUseCase(get()) }

    factory { SaveOnboardingStepUseCase(get()) }

    factory { MarkOnboardingShownUseCase(get()) }

    factory { GetOnboardingPagesUseCase(get()) }

    factory { ResetOnboardingUseCase(get()) }
}
