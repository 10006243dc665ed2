/*
 * Turns rating events into screen effects. A Thanks that is not delayed is shown at once as a top
 * snack bar, using the loyal or non-loyal string. A delayed Thanks is stored until
 * processDelayedMessage runs, which shows it once and then clears it. processReason opens the
 * feedback screen, and does nothing if the controller is null.
 */
package ru.melrivel.app2.ui.screen.search_result_list.item

import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.fragment.showTopSnackBar
import ru.melrivel.app2.ui.screen.search_result.fragment.SearchResultFragmentDirections
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemRatingEvent.Thanks

class ItemRatingEventDelegate {

    /**
     * Holds one message only, so a second delayed Thanks replaces the first before it is shown.
     */
    private var delayedMessage: Thanks? = null

    fun processMessage(fragment: Fragment, container: View, infoMessage: Thanks) {
        if (infoMessage.isDelayed) {
            delayedMessage = infoMessage
        } else {
            showTopMessage(fragment, container, infoMessage)
        }
    }

    private fun showTopMessage(fragment: Fragment, container: View, info: Thanks) {
        val string = fragment.requireContext().getString(
            if (info.isLoyal) R.string.rating_response_loyal else R.string.rating_response_unloyal
        )
        fragment.showTopSnackBar(container, string)
    }

    fun processReason(navController: NavController?) {
        navController?.navigate(SearchResultFragmentDirections.actionFeedback())
    }

    /**
     * Clearing the message after showing it makes repeated calls show it only once. With nothing
     * stored, the call does nothing.
     */
    fun processDelayedMessage(fragment: Fragment, container: View) {
        delayedMessage?.let {
            showTopMessage(fragment, container, it)
            delayedMessage = null
        }
    }
}
