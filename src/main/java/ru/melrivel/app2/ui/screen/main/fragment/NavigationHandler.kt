package ru.melrivel.app2.ui.screen.main.fragment

import android.view.MenuItem
import androidx.navigation.ui.NavigationUI
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.handlers.navigation.NavType

/**
 * Bottom-bar navigation of [MainFragment]: a selected tab opens its destination in the main nav
 * controller; a tab asked for by its id or by a [NavType] event is selected on the bar, which
 * then opens it through the selection listener.
 */
object NavigationHandler {

    fun handleNavigationItemSelected(item: MenuItem, fragment: MainFragment): Boolean =
        NavigationUI.onNavDestinationSelected(item, fragment.getMainNavController())

    /**
     * Returns false when the bar has no item with this id.
     */
    fun handleNavigationItemSelected(itemId: Int, fragment: MainFragment): Boolean {
        val bottomNavigationView = fragment.binding.bottomNavigationView
        if (bottomNavigationView.menu.findItem(itemId) == null) return false
        bottomNavigationView.selectedItemId = itemId
        return true
    }

    /**
     * SEARCH and SEARCH_RESULT open the search tab, PROFILE the profile tab; SKIP does nothing.
     */
    fun handleNavEvent(@NavType navType: Int, fragment: MainFragment): Boolean = when (navType) {
        NavType.SEARCH, NavType.SEARCH_RESULT -> handleNavigationItemSelected(R.id.search, fragment)
        NavType.PROFILE -> handleNavigationItemSelected(R.id.profile_root, fragment)
        else -> false
    }
}
