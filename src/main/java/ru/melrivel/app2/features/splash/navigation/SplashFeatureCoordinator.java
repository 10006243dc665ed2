/*
 * Navigation contract extending BaseCoordinator. One method takes a non-null direction to end the
 * splash step, and one takes no arguments.
 */
package ru.melrivel.app2.features.splash.navigation;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinator;

public interface SplashFeatureCoordinator extends BaseCoordinator {

    void finishSplash(
            @NotNull SplashNavigationDirections navigationDirection
    );

    void showDalbeNexInternal();
}
