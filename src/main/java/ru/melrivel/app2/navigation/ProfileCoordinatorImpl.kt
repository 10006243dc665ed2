/*
 * Opens the profile settings graph by navigating to its id, with no arguments.
 */
package ru.melrivel.app2.navigation

import ru.melrivel.app2.R
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import app.navigation.NavControllerProvider
import ru.melrivel.app2.ui.screen.profile.navigation.ProfileCoordinator

class ProfileCoordinatorImpl(
    navControllerProvider: NavControllerProvider
) : BaseCoordinatorImpl(navControllerProvider), ProfileCoordinator {

    override fun openSettings() {
        navigate(R.id.profile_settings_graph)
    }
}
