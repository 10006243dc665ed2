/*
 * Routes the search feature's request to show results to the result-list navigation action,
 * through the inherited navigate of the base coordinator.
 */
package ru.melrivel.app2.navigation

import ru.melrivel.app2.R
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import app.navigation.NavControllerProvider
import ru.melrivel.app2.features.search.navigation.SearchFeatureCoordinator

class SearchFeatureCoordinatorImpl(
    navControllerProvider: NavControllerProvider
) : BaseCoordinatorImpl(navControllerProvider), SearchFeatureCoordinator {

    override fun showSearchResult() {
        navigate(R.id.action_search_result_list)
    }
}
