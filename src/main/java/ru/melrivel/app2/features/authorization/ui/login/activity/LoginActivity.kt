/*
 * Hosts the sign-in flow. onCreate reads the launch arguments from the intent and starts the login
 * navigation graph with them, repackaged as LoginFragment arguments. Results from other activities
 * are passed down through each NavHostFragment to its LoginFragment, and then to either the auth
 * or the registration child fragment, chosen by the view model's clickSocialAuthScreen. New
 * intents go to the view model's profile loader. finish stores whether the user is now authorized
 * in the injected SecondaryCache before the activity closes.
 */
package ru.melrivel.app2.features.authorization.ui.login.activity

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import app.holders2.SecondaryCache
import authcheck.AuthChecker
import ru.melrivel.app2.R
import ru.melrivel.app2.features.authorization.presentation.login.activity.LoginActivityViewModel
import ru.melrivel.app2.features.authorization.presentation.login.activity.LoginActivityViewModelImpl
import ru.melrivel.app2.features.authorization.ui.auth.LoginAuthFragment
import ru.melrivel.app2.features.authorization.ui.login.fragment.LoginFragment
import ru.melrivel.app2.features.authorization.ui.login.fragment.LoginFragmentArgs
import ru.melrivel.app2.features.authorization.ui.registration.LoginRegisterFragment
import ru.melrivel.app2.shared.core.ui.activity.BaseVMActivity

class LoginActivity : BaseVMActivity<LoginActivityViewModel>() {

    private val viewModelInstance: LoginActivityViewModel by viewModel<LoginActivityViewModelImpl>()

    override fun getViewModel() = viewModelInstance

    private val authResult: SecondaryCache by inject()
    private val authChecker: AuthChecker by inject()

    /** Leaves the sign-in's answer (signed in or not) for the screen that waits on it (AuthResultListener). */
    override fun finish() {
        // Runs before super.finish(), so the flag is already set when the activity ends.
        authResult.source.setEnabled(authChecker.isAuthorized())
        super.finish()
    }

    override fun getLayoutId() = R.layout.activity_login

    override fun getNavControllerContainerId() = R.id.login_nav

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            viewModel.loadSberbankProfile(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no extras, fromBundle falls back to its defaults: false, -1 and null.
        val bundleArgs = intent.extras ?: Bundle.EMPTY
        val args = LoginActivityArgs.fromBundle(bundleArgs)

        // The same three values are passed on, so the start destination gets them under its own
        // argument keys.
        val loginFragmentArgs =
            LoginFragmentArgs(
                args.forVacancy,
                args.vacancyId,
                args.searchId
            ).toBundle()

        // Runs on every creation, so the start destination always receives these values as its
        // initial arguments.
        navController.setGraph(
            R.navigation.login_graph,
            loginFragmentArgs
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val hostFragments = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
        hostFragments.forEach {
            // Hosts without a LoginFragment are skipped, not treated as an error.
            val navFragment = it.childFragmentManager.fragments.filterIsInstance<LoginFragment>()
                .firstOrNull() ?: return@forEach
            // AUTH sends the result to LoginAuthFragment, and any other value sends it to
            // LoginRegisterFragment. If that fragment is not attached, the result is dropped for
            // this host.
            val targetFragment = if (viewModel.clickSocialAuthScreen == SocialAuthScreen.AUTH) {
                navFragment.childFragmentManager.fragments.filterIsInstance<LoginAuthFragment>()
                    .firstOrNull()
            } else {
                navFragment.childFragmentManager.fragments.filterIsInstance<LoginRegisterFragment>()
                    .firstOrNull()
            }
            targetFragment?.onActivityResult(requestCode, resultCode, data)
        }
        // Called after forwarding, so the activity's default result handling still runs.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
