/*
 * Routes the authorization feature's requests onto the app's navigation: finishing hands the auth
 * graph id to the inherited popGraph, and opening login navigates to that same graph, both through
 * helpers from BaseCoordinatorImpl.
 */
package ru.melrivel.app2.navigation

import ru.melrivel.app2.R
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import app.navigation.NavControllerProvider
import ru.melrivel.app2.features.auth.navigation.AuthorizationCoordinator

class AuthorizationCoordinatorImpl(
    navControllerProvider: NavControllerProvider
) : BaseCoordinatorImpl(navControllerProvider), AuthorizationCoordinator {
    /**
     * The graph id is passed rather than a single screen id, so the whole auth flow is what gets
     * popped.
     */
    override fun finishAuthorization() {
        popGraph(R.id.auth_graph)
    }

    /** The sign-in by login is the app's LoginActivity (the graphs' auth_graph node). */
    override fun openLogin(source: String?, customTitle: String?) {
        navigate(R.id.auth_graph)
    }
}
