/*
 * Builds the navigation requests for the two actions that leave the subscription vacancy list
 * screen. Callers get a NavDirections from the companion factories, and the navigation component
 * reads its action id and argument Bundle.
 */
package ru.melrivel.app2.ui.screen.favorite_subscription_vacancy_list.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.R

/**
 * The private constructor means the class is never instantiated, so the companion factories are
 * the only way in.
 */
class SubscribeVacancyListFragmentDirections private constructor() {

    companion object {
        fun actionSubscribeVacancyListFragmentToVacancyActivity(availableVacancies: IntArray?, targetVacancyId: String): NavDirections =
                ActionSubscribeVacancyListFragmentToVacancyActivity(availableVacancies, targetVacancyId)

        fun actionSubscribeVacancyListFragmentToSearchResultByTagActivity2(groupTag: String): NavDirections =
                ActionSubscribeVacancyListFragmentToSearchResultByTagActivity2(groupTag)
    }

    /**
     * availableVacancies may be null, and the null is stored in the Bundle under its key, so the
     * receiving screen must allow for a missing array.
     */
    private data class ActionSubscribeVacancyListFragmentToVacancyActivity(val availableVacancies: IntArray?, val targetVacancyId: String) : NavDirections {
        override val arguments: Bundle get() {
            // A new Bundle is built on each read of arguments, so changes to one returned Bundle
            // don't reach later reads.
            val result = Bundle()
            result.putIntArray("available_vacancies", this.availableVacancies)
            result.putString("target_vacancy_id", this.targetVacancyId)
            return result
        }

        override val actionId: Int get() = R.id.action_subscribeVacancyListFragment_to_vacancyActivity
    }

    private data class ActionSubscribeVacancyListFragmentToSearchResultByTagActivity2(val groupTag: String) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            // The key here is camel case, unlike the snake case keys above, and it must match
            // whatever name the destination reads.
            result.putString("groupTag", this.groupTag)
            return result
        }

        override val actionId: Int get() = R.id.action_subscribeVacancyListFragment_to_searchResultByTagActivity2
    }
}
