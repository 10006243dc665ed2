package ru.melrivel.app2.features.onboarding.navigation;

/**
 * Steps of the onboarding flow as its screens' view models drive them: next step, skip, finish,
 * close, sign-in.
 */
public interface OnboardingFeatureCoordinator {

    void openNextScreen();

    void goToNextStep();

    void skip();

    void skipOnboarding();

    void finish();

    void close();

    void openAuth();
}
