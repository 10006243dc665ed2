/*
 * Three plain constants naming where the splash flow can route, with no data.
 */
package ru.melrivel.app2.features.splash.navigation

enum class SplashNavigationDirections {
    MAIN, ONBOARDING, ENABLE_AUTORESPONSE_ONBOARDING
}
