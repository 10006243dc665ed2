/*
 * Enumerates the two splash navigation targets, MAIN and ONBOARDING.
 */
package ru.melrivel.app2.features.splash.ui

enum class SplashNavigationDirections {
    MAIN,
    ONBOARDING
}
