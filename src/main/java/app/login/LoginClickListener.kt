/*
 * Sends a click to the fragment's view model based on the kind given at construction. Kind 0
 * builds a phone number and submits it for login, and any other kind reports a continue click.
 */
package app.login

import android.view.View
import ru.melrivel.app2.features.auth.ui.login.LoginFragment

class LoginClickListener(
    private val fragment: LoginFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            SEND_SMS_CODE -> {
                // A non-blank prefix is trimmed and put in front of the entered number
                val phoneNumber = if (fragment.binding.phone.prefixText.isNullOrBlank()) {
                    // With a blank prefix, the entered text is submitted alone and may be null.
                    fragment.binding.phoneNumber.text?.toString()
                } else fragment.binding.phone.prefixText.toString().trim() +
                    fragment.binding.phoneNumber.text?.toString()

                fragment.viewModel.submitLogin(phoneNumber)
            }
            else -> {
                fragment.viewModel.onContinueClicked()
            }
        }
    }

    companion object {
        private const val SEND_SMS_CODE = 0
    }
}
