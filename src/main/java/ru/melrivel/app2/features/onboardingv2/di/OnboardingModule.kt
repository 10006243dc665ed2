package ru.melrivel.app2.features.onboardingv2.di

import org.koin.core.module.Module

/**
 * Every Koin module of the second onboarding flow, loaded together (AppModuleKt appends them).
 */
val onboardingV2FeatureModules: List<Module> = listOf(
    repositoryOnboardingModule,
    useCaseOnboardingtModule,
    scenarioOnboardingtModule,
    suggestModule,
    positionOnboardingFragmentModule,
    locationOnboardingFragmentModule,
    filterOnboardingFragmentModule
)
