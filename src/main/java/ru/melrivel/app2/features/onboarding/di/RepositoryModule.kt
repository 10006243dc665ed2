package ru.melrivel.app2.features.onboarding.di

import org.koin.dsl.module
import repository.OnboardingRepository
import repository.OnboardingRepositoryImpl

val repositoryOnboardingModule = module {
    // Declared as single, so every consumer shares one repository instance.
    single<OnboardingRepository> { OnboardingRepositoryImpl() }
}
