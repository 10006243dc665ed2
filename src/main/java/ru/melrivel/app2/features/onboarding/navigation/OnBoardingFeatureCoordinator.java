/*
 * Declares the navigation actions the onboarding flow can request: closing onboarding, or opening
 * the filter, location or region suggestion screens.
 */
package ru.melrivel.app2.features.onboarding.navigation;

import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinator;

public interface OnBoardingFeatureCoordinator extends BaseCoordinator {

    void closeOnBoarding();

    void openFilterScreen();

    void openLocationScreen();

    void openSuggestRegion();
}
