/*
 * Navigation for the favorite button. By default it opens sign-in, with request code -1 and no
 * source.
 */
package ru.melrivel.app2.shared.favorite.navigation

import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinator

interface FavoriteButtonCoordinator : BaseCoordinator {
    fun showAuth(isRegistration: Boolean = false, requestCode: Int = -1, source: String? = null)
}
