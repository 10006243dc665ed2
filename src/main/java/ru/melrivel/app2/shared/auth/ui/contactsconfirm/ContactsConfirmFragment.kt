/*
 * Shows the code-entry screen that confirms an email or phone contact, reusing the shared
 * enter-code fragment and adding only what differs per contact type. Koin builds the view model
 * from the navigation arguments. When the view model emits on confirmationEvent, the fragment
 * posts a fragment result carrying the contact type and the confirmation data. It also logs a
 * show-page analytics event and picks the hint text from the same contact type.
 */
package ru.melrivel.app2.shared.auth.ui.contactsconfirm

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf

import app.auth.contacts.ContactsConfirmFragmentArgs

import ru.melrivel.app2.components.models.login.TypeLogin
import ru.melrivel.app2.shared.auth.R
import ru.melrivel.app2.shared.auth.presentation.contactsconfirm.ContactsConfirmFragmentViewModelImpl
import ru.melrivel.app2.shared.auth.ui.base.code.BaseEnterCodeFragment

import viewmodels.ContactsConfirmFragmentViewModel

class ContactsConfirmFragment : BaseEnterCodeFragment<ContactsConfirmFragmentViewModel>() {

    val args: ContactsConfirmFragmentArgs by navArgs()

    /**
     * Koin creates this lazily on first access, so the nav arguments must be present by then. The
     * parameter order must match what the Koin definition for the impl expects.
     */
    override val viewModel: ContactsConfirmFragmentViewModel by stateViewModel<ContactsConfirmFragmentViewModelImpl> {
        parametersOf(
            this,
            args.enterCodeData,
            args.source,
            args.typeLogin,
            args.fromResume
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The result key is the class simple name, "ContactsConfirmFragment", so a listener must
        // register under that exact key. The observer is bound to the view lifecycle, so emissions
        // after the view is destroyed are not delivered.
        viewModel.confirmationEvent.observe(viewLifecycleOwner, Observer { data ->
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
        // analyticWrapper is inherited; the event name is chosen by contact type, one per login
        // kind.
        analyticWrapper.logEvent(
            "ContactsConfirm",
            when (args.typeLogin) {
                TypeLogin.EMAIL -> "PROFILE-SETTINGS-CONFIRM-EMAIL_SHOW_PAGE"
                TypeLogin.PHONE -> "PROFILE-SETTINGS-CONFIRM-PHONE_SHOW_PAGE"
            }
        )
    }

    /**
     * EMAIL and PHONE get their own hint strings; any other value falls back to the base class
     * hint.
     */
    override fun getHintText(): String {
        return when (args.typeLogin) {
            TypeLogin.EMAIL -> {
                getString(R.string.contactsconfirmfragment_textview_2)
            }
            TypeLogin.PHONE -> {
                getString(R.string.contactsconfirmfragment_textview_3)
            }
            else -> {
                super.getHintText()
            }
        }
    }
}
