package ru.melrivel.app2.features.auth.navigation;

import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinator;

public interface AuthorizationCoordinator extends BaseCoordinator {

    /**
     * Closes the auth flow once the user is signed in.
     */
    void finishAuthorization();

    /**
     * Opens the sign-in by login, with the source and title of the screen that asked for it.
     */
    void openLogin(String source, String customTitle);
}
