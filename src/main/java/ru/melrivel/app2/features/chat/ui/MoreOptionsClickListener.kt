/*
 * Handles a tap on the chat's more-options control by logging a click event with the response id.
 * It then opens a bottom sheet built from the fragment's context, the view model's current
 * response and six action handlers from the fragment.
 */
package ru.melrivel.app2.features.chat.ui

import android.view.View
import app.respond.RespondBottomSheetDialog

class MoreOptionsClickListener(
    private val fragment: VacancyRespondChatFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.analytics.trackEvent(
            "VacancyRespondChatFragment",
            "CHAT-MESSAGES_CLICK_MORE",
            mapOf("response_id" to fragment.args.responseId)
        )
        RespondBottomSheetDialog(
            fragment.requireContext(),
            fragment.viewModel.response.value,
            fragment.respondAction,
            fragment.callAction,
            fragment.hideAction,
            fragment.reportAction,
            fragment.fourthAction,
            fragment.fifthAction
        ).show()
    }
}
