package feedback;

import navigation.NavigationController;

/**
 * Navigation contract that adds an error state and a progress state.
 */
public interface OnboardingRouter extends NavigationController {
    void showError();
    void showProgress();

    // Onboarding closes itself and may open the search after it
    void close();

    void openSearch();
}
