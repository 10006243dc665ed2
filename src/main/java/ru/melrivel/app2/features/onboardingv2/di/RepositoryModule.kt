/*
 * Binds the onboarding data repository interface to a single shared implementation.
 */
package ru.melrivel.app2.features.onboardingv2.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.melrivel.app2.features.onboardingv2.domain.repository.OnboardingDataRepository
import ru.melrivel.app2.features.onboardingv2.domain.repository.OnboardingDataRepositoryImpl

internal val repositoryOnboardingModule: Module = module {
  // Single keeps one instance for the Koin application, so every onboarding step shares its data.
  single<OnboardingDataRepository> { OnboardingDataRepositoryImpl() }
}
