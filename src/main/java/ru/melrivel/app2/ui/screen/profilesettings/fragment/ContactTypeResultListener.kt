/*
 * Turns a contact confirmation result into a view model call, choosing the email or phone
 * confirmation handler by the contact type in the bundle.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import android.os.Bundle
import ru.melrivel.app2.components.models.login.TypeLogin

internal class ContactTypeResultListener(
    private val fragment: ProfileSettingsFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // A missing entry gives null, which falls to the empty else branch, so nothing is
        // confirmed.
        when (bundle.getParcelable<TypeLogin>("CONTACT_TYPE")) {
            TypeLogin.EMAIL -> fragment.viewModel.onEmailConfirmed()
            TypeLogin.PHONE -> fragment.viewModel.onPhoneConfirmed()
            else -> {}
        }
    }
}
