package ru.melrivel.app2.features.onboardingv2.di

import org.koin.core.module.Module

/**
 * Every module of the second onboarding flow, in the order AppModuleKt appends them to the app's
 * module list.
 */
val onboardingV2FeatureModules: List<Module> = listOf(
    positionOnboardingFragmentModule,
    locationOnboardingFragmentModule,
    filterOnboardingFragmentModule,
    repositoryOnboardingModule,
    useCaseOnboardingtModule,
    scenarioOnboardingtModule,
    suggestModule,
)
