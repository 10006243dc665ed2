/*
 * Koin module binding OnboardingDataRepository to one shared OnboardingDataRepositoryImpl, so
 * every injection of the interface gets the same instance within the container.
 */
package ru.melrivel.app2.features.onboarding.di

import org.koin.dsl.module
import ru.melrivel.app2.features.onboarding.domain.repository.OnboardingDataRepository
import ru.melrivel.app2.features.onboarding.domain.repository.OnboardingDataRepositoryImpl

val repositoryOnboardingModule = module {
    single<OnboardingDataRepository> { OnboardingDataRepositoryImpl() }
}
