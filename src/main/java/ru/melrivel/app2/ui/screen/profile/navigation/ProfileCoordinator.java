/*
 * Navigation contract for the profile screen with one action, which opens settings.
 */
package ru.melrivel.app2.ui.screen.profile.navigation;

public interface ProfileCoordinator {
    void openSettings();
}
