/*
 * Sends a user who taps the favorite button while unauthenticated into the auth graph, carrying
 * the vacancy context along.
 */
package ru.melrivel.app2.navigation

import ru.melrivel.app2.R
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import app.navigation.NavControllerProvider
import ru.melrivel.app2.features.auth.ui.login.LoginFragmentArgs
import ru.melrivel.app2.shared.favorite.navigation.FavoriteButtonCoordinator

class FavoriteButtonCoordinatorImpl(
    navControllerProvider: NavControllerProvider
) : BaseCoordinatorImpl(navControllerProvider), FavoriteButtonCoordinator {

    override fun showAuth(needAuth: Boolean, vacancyId: Int, vacancyName: String?) {
        // vacancyName fills the first positional parameter and vacancyId is named, so the login
        // screen at the graph's start receives both.
        navigate(
            R.id.auth_graph,
            LoginFragmentArgs(vacancyName, vacancyId = vacancyId).toBundle()
        )
    }
}
