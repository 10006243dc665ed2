/*
 * Adds error display, progress hiding and retry to NavigationController.
 */
package app.view;

import navigation.NavigationController;

public interface ScreenView extends NavigationController {
    void showError();

    void hideProgress();

    void onRetry();
}
