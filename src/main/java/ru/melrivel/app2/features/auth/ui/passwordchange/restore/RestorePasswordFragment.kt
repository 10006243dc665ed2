/*
 * Configures the shared password-change screen for restoring a password, with RESTORE_PASSWORD, a
 * close navigation action and the generic password change title. Its code, helperText and source
 * arguments use the same keys the recovery code screen sends.
 */
package ru.melrivel.app2.features.auth.ui.passwordchange.restore

import androidx.navigation.fragment.navArgs
import app.restorepassword.RestorePasswordFragmentArgs
import ru.melrivel.app2.features.auth.R
import ru.melrivel.app2.features.auth.presentation.passwordchange.PasswordChangeScreen
import ru.melrivel.app2.features.auth.ui.passwordchange.base.PasswordChangeFragment

class RestorePasswordFragment : PasswordChangeFragment() {

    override val screen = PasswordChangeScreen.RESTORE_PASSWORD

    private val navArgs by navArgs<RestorePasswordFragmentArgs>()

    override val accessCode: String? by lazy {
        navArgs.code
    }

    /**
     * If the recovery code screen forwards a missing source, it arrives here as an empty string,
     * not null.
     */
    override val source: String? by lazy {
        arguments?.getString("source")
    }

    override val helperText: String by lazy {
        resolveHelperText(navArgs.helperText)
    }

    override val title: String by lazy {
        getString(R.string.auth_password_change_title)
    }

    override val navigationAction: NavigationAction = NavigationAction.CLOSE
}
