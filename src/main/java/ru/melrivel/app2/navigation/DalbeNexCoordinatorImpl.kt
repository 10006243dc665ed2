/*
 * Picks the screen that follows DalbeNexFragment, using the directions generated for that
 * fragment, so every target must be an action declared on it. The only decision is in
 * finishToOnboarding, where the injected use case chooses between the two onboarding flows each
 * time it is called.
 */
package ru.melrivel.app2.navigation

import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import app.navigation.NavControllerProvider
import ru.melrivel.app2.features.auth.navigation.DalbeNexCoordinator
import ru.melrivel.app2.features.auth.ui.social.sber.DalbeNexFragmentDirections
import ru.melrivel.app2.features.onboardingv2.domain.usecase.GetOnboardingTestUseCase

/**
 * Chooses where to go after Sber sign-in using directions generated for DalbeNexFragment.
 */
class DalbeNexCoordinatorImpl(
    navControllerProvider: NavControllerProvider,
    private val onboardingTestUseCase: GetOnboardingTestUseCase
) : BaseCoordinatorImpl(navControllerProvider), DalbeNexCoordinator {

    override fun finishToMain() {
        navigate(DalbeNexFragmentDirections.toMain())
    }

    override fun finishToOnboarding() {
        // The use case is invoked on every call rather than cached, so its answer can differ
        // between calls; true leads to the v2 onboarding and false to the original one.
        if (onboardingTestUseCase()) {
            navigate(DalbeNexFragmentDirections.toOnboardingv2())
        } else {
            navigate(DalbeNexFragmentDirections.toOnboarding())
        }
    }

    override fun finishToSplash() {
        navigate(DalbeNexFragmentDirections.toSplash())
    }
}
