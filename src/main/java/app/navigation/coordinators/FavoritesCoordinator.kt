/*
 * Carries out the subscription view callbacks as navigation actions. Like the other coordinators,
 * it keeps no state, and each method makes one navigate call with its arguments in a Bundle.
 */
package app.navigation.coordinators

import androidx.core.os.bundleOf
import androidx.navigation.navOptions
import app.navigation.NavControllerProvider
import app.places.ShowVacancyData
import app.subscription.SubscriptionView
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.features.favorites.ui.pager.FavoriteScreenId

class FavoritesCoordinator(navControllerProvider: NavControllerProvider) :
    BaseCoordinatorImpl(navControllerProvider), SubscriptionView {

    override fun showProgress() {
        navigate(R.id.loading)
    }

    /**
     * Popping up to subscriptionNavigation inclusively removes that whole graph from the back
     * stack before the error shows, so going back does not return into it. screenId marks the
     * error as belonging to the subscriptions tab.
     */
    override fun showError() {
        navigate(R.id.error, arguments = bundleOf(
            "screenId" to FavoriteScreenId.SUBSCRIPTIONS
        ), options = navOptions {
            popUpTo(R.id.subscriptionNavigation){
                inclusive = true
            }
        })
    }

    /**
     * Navigates to a second loading destination instead of popping the back stack.
     */
    override fun close() {
        navigate(R.id.loading2)
    }

    /**
     * Uses the same loading destination as showProgress but passes the subscription as its
     * argument.
     */
    override fun showSubscription(dataSubscription: DataSubscription) {
        navigate(R.id.loading, arguments = bundleOf(
            "dataSubscription" to dataSubscription
        ))
    }

    /**
     * Only vacancyId is taken from showVacancyData. The recommendation id and additional params
     * are explicit nulls, and both flags are false.
     */
    override fun showMessage(showVacancyData: ShowVacancyData, searchId: String) {
        navigate(R.id.new_vacancy, arguments = bundleOf(
            "id" to showVacancyData.vacancyId,
            "searchId" to searchId,
            "recommendation_id" to null,
            "additionalParams" to null,
            "swipable" to false,
            "from_similar_company_vacancies" to false
        ))
    }

    /**
     * empty_state_allowed is always true when the favorites screen is opened from here.
     */
    override fun setTabPosition(subscribeId: Int) {
        navigate(R.id.favoritesFragment, arguments = bundleOf(
            "subscribe_id" to subscribeId,
            "empty_state_allowed" to true
        ))
    }

}
