package ru.melrivel.app2.navigation

import app.navigation.NavControllerProvider
import router.Router
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl

/**
 * Navigation of the app update screen: closing it goes back from it.
 */
class AppUpdateRouterImpl(navControllerProvider: NavControllerProvider) :
    BaseCoordinatorImpl(navControllerProvider), Router {

    override fun close() {
        popBackStack()
    }
}
