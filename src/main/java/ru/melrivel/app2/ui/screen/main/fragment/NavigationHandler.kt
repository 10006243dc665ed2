package ru.melrivel.app2.ui.screen.main.fragment

import android.view.MenuItem
import androidx.navigation.ui.NavigationUI
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.handlers.navigation.NavType

/**
 * Bottom-bar navigation of [MainFragment]: a selected tab opens its destination in the main nav
 * controller (the search tab its own screens where its search page stands in the back stack); a tab
 * asked for by its id or by a [NavType] event is selected on the bar, which then opens it through the
 * selection listener.
 */
object NavigationHandler {

    fun handleNavigationItemSelected(item: MenuItem, fragment: MainFragment): Boolean {
        val navController = fragment.getMainNavController()
        // A first start's Continue puts the search page in the place of the tab's results (action_global_search), so the
        // other tabs open over it: the search tab goes back to its own screens (the page and what was opened over it),
        // not to a new results graph over the other tabs
        val stack = navController.currentBackStack.value
        val searchPage = stack.indexOfFirst { it.destination.id == R.id.searchFragment }
        if (item.itemId == R.id.search && searchPage >= 0) {
            val menu = fragment.binding.bottomNavigationView.menu
            val otherTab = stack.drop(searchPage).firstOrNull { it.destination.id != R.id.search && menu.findItem(it.destination.id) != null }
            while (otherTab != null && otherTab in navController.currentBackStack.value && navController.popBackStack()) Unit
            return true
        }
        return NavigationUI.onNavDestinationSelected(item, navController)
    }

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
