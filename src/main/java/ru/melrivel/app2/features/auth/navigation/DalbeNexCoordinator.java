/*
 * Ends this flow by routing to the main, onboarding or splash screen.
 */
package ru.melrivel.app2.features.auth.navigation;

import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinator;

public interface DalbeNexCoordinator extends BaseCoordinator {

    void finishToMain();

    void finishToOnboarding();

    void finishToSplash();
}
