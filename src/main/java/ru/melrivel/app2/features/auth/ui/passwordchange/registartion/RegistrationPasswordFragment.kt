/*
 * Configures the shared password-change screen for the registration step, with the
 * REGISTRATION_PASSWORD screen, its own title and the registration offer text. Unlike the add and
 * restore screens, it uses no navigation action and sets no description.
 */
package ru.melrivel.app2.features.auth.ui.passwordchange.registartion

import androidx.navigation.fragment.navArgs
import app.registration.RegistrationPasswordFragmentArgs
import ru.melrivel.app2.features.auth.R
import ru.melrivel.app2.features.auth.presentation.passwordchange.PasswordChangeScreen
import ru.melrivel.app2.features.auth.ui.passwordchange.base.PasswordChangeFragment

class RegistrationPasswordFragment : PasswordChangeFragment() {

    override val screen = PasswordChangeScreen.REGISTRATION_PASSWORD

    private val navArgs by navArgs<RegistrationPasswordFragmentArgs>()

    override val accessCode: String? by lazy {
        navArgs.code
    }

    /**
     * Read straight from the argument bundle rather than navArgs, so it is null when the caller
     * passed no source.
     */
    override val source: String? by lazy {
        arguments?.getString("source")
    }

    override val helperText: String by lazy {
        resolveHelperText(navArgs.helperText)
    }

    override val title: String by lazy {
        getString(R.string.auth_registration_password_title)
    }

    override val navigationAction: NavigationAction = NavigationAction.NONE

    override val offerText: OfferText = OfferText.REGISTRATION
}
