/*
 * Shows the same contact confirmation as a full-screen bottom sheet whose content is drawn with
 * Compose instead of the older view-based base class. The view model is built from the same five
 * navigation values. Its LiveData feeds ContactsConfirmScreen: code state, screen state, and
 * callbacks for input and resend. An emission on events posts a fragment result with the contact
 * type and confirmation data. Any emission on navigationEvents closes the sheet. The sheet opens
 * fully expanded and never rests in the collapsed state.
 */
package ru.melrivel.app2.shared.auth.ui.contactsconfirm

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import app.auth.contacts.ContactsConfirmFragmentV2Args

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.shared.analytics.AnalyticWrapper

import ru.melrivel.app2.components.models.login.TypeLogin
import ru.melrivel.app2.components.ui.compose.composables.ToolbarConfig
import ru.melrivel.app2.shared.auth.presentation.contactsconfirm.ContactsConfirmFragmentViewModelV2Impl
import ru.melrivel.app2.shared.core.ui.fragment.BaseComposeBottomSheetDialogFragment

import viewmodels.ContactsConfirmFragmentViewModelV2

class ContactsConfirmFragmentV2 : BaseComposeBottomSheetDialogFragment() {

    override val sheetConfig: ToolbarConfig = ToolbarConfig.FullScreenDialogToolbarConfig()

    val args: ContactsConfirmFragmentV2Args by navArgs()

    private val analytics: AnalyticWrapper by inject()

    /**
     * Uses the same parameter list and order as the first version, but is obtained with viewModel
     * rather than stateViewModel.
     */
    private val viewModel: ContactsConfirmFragmentViewModelV2 by viewModel<ContactsConfirmFragmentViewModelV2Impl> {
        parametersOf(
            this,
            args.enterCodeData,
            args.source,
            args.typeLogin,
            args.fromResume
        )
    }

    /**
     * The behavior is configured only when the base returns a BottomSheetDialog; any other dialog
     * type is returned unchanged.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            if (dialog is BottomSheetDialog) {
                dialog.behavior.apply {
                    isHideable = true
                    // With skipCollapsed set, a swipe down goes straight from expanded to hidden
                    // and dismisses the sheet, instead of stopping at a peek height.
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The key here is "ContactsConfirmFragmentV2", which differs from the first version's key,
        // so a listener registered for one version never receives the other's result.
        viewModel.events.observe(viewLifecycleOwner, Observer { data ->
            setFragmentResult(
                this.javaClass.simpleName,
                bundleOf(
                    Pair(
                        "CONTACT_TYPE",
                        args.typeLogin
                    ),
                    Pair("CONTACT_CONFIRMATION_DATA", data)
                )
            )
        })

        // The emitted value is ignored; every navigation event simply dismisses the sheet.
        viewModel.navigationEvents.observe(viewLifecycleOwner, Observer {
            dismiss()
        })


        analytics.logEvent(
            "ContactsConfirm",
            when (args.typeLogin) {
                TypeLogin.EMAIL -> "PROFILE-SETTINGS-CONFIRM-EMAIL_SHOW_PAGE"
                TypeLogin.PHONE -> "PROFILE-SETTINGS-CONFIRM-PHONE_SHOW_PAGE"
            }
        )
    }

    @Composable
    override fun BottomSheetContent() {
        // A null sentLogins becomes an empty list. observeAsState yields null until the LiveData
        // has a value, so the screen must handle a null codeState and a null viewState on first
        // composition.
        ContactsConfirmScreen(
            sendLogins = args.enterCodeData.sentLogins ?: emptyList(),
            codeState = viewModel.codeState.observeAsState().value,
            onValueChanged = viewModel::showMessage,
            resendAction = viewModel::onResendClick,
            viewState = viewModel.screenState.observeAsState().value,
        )
    }
}
