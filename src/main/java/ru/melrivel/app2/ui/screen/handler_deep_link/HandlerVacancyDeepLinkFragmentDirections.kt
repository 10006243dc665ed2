/*
 * Holds the nav action from the deep-link fragment to the intro activity; the private constructor
 * leaves the companion factory as the only way to get it.
 */
package ru.melrivel.app2.ui.screen.handler_deep_link

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrivel.app2.R

class HandlerVacancyDeepLinkFragmentDirections private constructor() {
    companion object {
        fun actionDeepLinkFragmentToIntroActivity(): NavDirections = ActionOnlyNavDirections(
                R.id.action_deepLinkFragment_to_introActivity)
    }
}
