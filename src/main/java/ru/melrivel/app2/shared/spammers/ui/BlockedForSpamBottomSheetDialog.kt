/*
 * Shows a bottom sheet telling the user they are blocked for spam, with a single support button.
 * The `isAlternative` navigation argument picks which title and description are shown. The Koin
 * view model supplies the analytics tracker, the support request and the message handler.
 * Analytics events are logged when the view is shown, when support is tapped and when the sheet is
 * cancelled.
 */
package ru.melrivel.app2.shared.spammers.ui

import app.alert.AlertDialogButtonData
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.navArgs
import navargs.BlockedForSpamArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.ui.dialogs.composable.AlertBottomSheetDialogScreen
import ru.melrivel.app2.components.ui.dialogs.composable.DialogImage
import ru.melrivel.app2.shared.core.ui.fragment.BaseComposeBottomSheetDialogFragment
import viewmodel.BlockedForSpamViewModel

class BlockedForSpamBottomSheetDialog : BaseComposeBottomSheetDialogFragment() {

    /**
     * The view model is resolved lazily on first access, with the host activity as its parameter,
     * so it must not be touched before the fragment is attached.
     */
    private val viewModel by viewModel<BlockedForSpamViewModel> {
        parametersOf(requireActivity())
    }

    /**
     * This reads the fragment's arguments bundle lazily and throws if the fragment was opened
     * without arguments.
     */
    private val args by navArgs<BlockedForSpamArgs>()

    @Composable
    override fun BottomSheetContent() {
        AlertBottomSheetDialogScreen(
            dialogType = DialogImage.Error.INSTANCE,
            title = if (args.isAlternative) {
                stringResource(id = R.string.blocked_for_spam_flow__spammers_title__alternative)
            } else {
                stringResource(id = R.string.blocked_for_spam_flow__spammers_title)
            },
            description = if (args.isAlternative) {
                stringResource(id = R.string.blocked_for_spam_flow__spammers_description__alternative)
            } else {
                stringResource(id = R.string.blocked_for_spam_flow__spammers_description)
            },
            button = AlertDialogButtonData(
                text = stringResource(id = R.string.blocked_for_spam_flow__spammers_support_action),
                onClick = {
                    with(viewModel) {
                        analyticsTracker.logEvent("SPAMMER-WARNING-POPUP", "SPAMMER-WARNING-POPUP_CLICK_SUPPORT")
                        // Only a failed support request produces a visible error message; success
                        // gives no feedback here.
                        supportRequest.sendSupportEmail()
                            .onFailure {
                                messageHandler.showMessage(
                                    2132017954,
                                    MessageType.ERROR
                                )
                            }
                    }
                }
            )
        )
    }

    /**
     * This runs only on user cancellation, such as back or tapping outside, not on a programmatic
     * dismiss; the event is logged before the base class handles the cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        with(viewModel) {
            analyticsTracker.logEvent("SPAMMER-WARNING-POPUP", "SPAMMER-WARNING-POPUP_CLICK_CLOSE")
        }
        super.onCancel(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on each view creation, so a recreated view, for example after rotation, logs
        // the show event again.
        with(viewModel) {
            analyticsTracker.logEvent("SPAMMER-WARNING-POPUP", "SPAMMER-WARNING-POPUP_SHOW_PAGE")
        }
    }
}
