/*
 * Configures the shared password-change screen for adding a password. It picks the ADD_PASSWORD
 * screen, a close navigation action and its own title and description, and feeds the base fragment
 * the code and helper text taken from navigation arguments.
 */
package ru.melrivel.app2.features.auth.ui.passwordchange.add

import ru.melrivel.app2.features.auth.ui.passwordchange.add.AddPasswordFragmentArgs
import androidx.navigation.fragment.navArgs
import ru.melrivel.app2.features.auth.R
import ru.melrivel.app2.features.auth.presentation.passwordchange.PasswordChangeScreen
import ru.melrivel.app2.features.auth.ui.passwordchange.base.PasswordChangeFragment

class AddPasswordFragment : PasswordChangeFragment() {

    override val screen = PasswordChangeScreen.ADD_PASSWORD

    private val navArgs by navArgs<AddPasswordFragmentArgs>()

    override val navigationAction: NavigationAction = NavigationAction.CLOSE

    /**
     * Lazy, so navArgs, which reads the fragment's arguments, is not touched before they are
     * attached.
     */
    override val accessCode: String? by lazy {
        navArgs.code
    }

    override val helperText: String by lazy {
        resolveHelperText(navArgs.helperText)
    }

    override val source: String? by lazy {
        arguments?.getString("source")
    }

    override val title: String by lazy {
        getString(R.string.auth_add_password_title)
    }

    override val description: String by lazy {
        getString(R.string.auth_add_password_description)
    }
}
