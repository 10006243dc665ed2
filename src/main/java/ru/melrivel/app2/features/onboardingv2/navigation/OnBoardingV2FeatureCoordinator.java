package ru.melrivel.app2.features.onboardingv2.navigation;

import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinator;

/**
 * Navigation actions the screens of the second onboarding flow can trigger.
 */
public interface OnBoardingV2FeatureCoordinator extends BaseCoordinator {

    void closeOnBoarding();

    void openFilterScreen();

    void openLocationScreen();

    void openPositionScreen();

    void openSuggestPosition();

    void openSuggestRegion();

    void authorize();
}
