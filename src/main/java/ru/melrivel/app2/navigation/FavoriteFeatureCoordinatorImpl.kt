/*
 * Handles navigation out of the favorites feature: to search, to the subscriptions list with a
 * count, and to the vacancy pager. Every method is a single navigate call with no shared state.
 */
package ru.melrivel.app2.navigation

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.vacancy.DataShowVacancy
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import app.navigation.NavControllerProvider
import ru.melrivel.app2.features.favorites.navigation.FavoriteFeatureCoordinator
import ru.melrivel.app2.features.favorites.ui.subscriptionvacancies.SubscribeVacancyListFragmentArgs
import ru.melrivel.app2.ui.screen.vacancypager.fragment.VacancyPagerFragmentArgs

class FavoriteFeatureCoordinatorImpl(
    navControllerProvider: NavControllerProvider
) : BaseCoordinatorImpl(navControllerProvider), FavoriteFeatureCoordinator {

    override fun showSearch() {
        navigate(R.id.search)
    }

    override fun showSubscriptions(updateAbsentCount: Int) {
        // This id is a global action rather than a destination, so it can be reached from any
        // screen in the graph.
        navigate(
            R.id.action_global_subscribeVacancy,
            SubscribeVacancyListFragmentArgs(updateAbsentCount).toBundle()
        )
    }

    override fun showVacancy(dataShowVacancy: DataShowVacancy, searchId: String?) {
        // availableVacancies is optional: null stays null through ?.toIntArray(), and a list such
        // as [12, 40] becomes an IntArray of two ids, with targetVacancyId naming the vacancy to
        // show among them.
        navigate(
            R.id.vacancy_flow_graph,
            VacancyPagerFragmentArgs(
                availableVacancies = dataShowVacancy.availableVacancies?.toIntArray(),
                targetVacancyId = dataShowVacancy.vacancyId,
                searchId = searchId
            ).toBundle()
        )
    }
}
