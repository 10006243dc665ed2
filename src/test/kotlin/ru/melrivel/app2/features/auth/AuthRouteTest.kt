package ru.melrivel.app2.features.auth

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import backend.StandInAccount
import backend.StandInBackend
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.navigation.root.RootCoordinator
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import ru.melrivel.android.abtest.manager.SettingTestManager
import ru.melrivel.plugin.abtest.AbTestSetting
import ru.melrivel.plugin.abtest.AndroidAuthSberFirst

/**
 * The sign-in route R.id.auth (RootCoordinator.showAuth, which a guest's "create resume", favourite star, respond
 * and log-in buttons take): a returning guest opens the profile tab, whose start AppActivity sets the auth graph's
 * start by (the Sber-first A/B value: authEnterSberFragment); the route then opens that graph, nested in
 * app_bottom's profileGraph where no screen of the main screen reaches it, and back leads to the main screen.
 * Its own sandbox: the first boot passes the onboarding so that the second is a returning user's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.authroute"])
class AuthRouteTest : AppTest() {

    @Test
    fun showAuthOpensTheSignInGraphAtItsAbStart() {
        GlobalContext.get().get<SettingTestManager>().enableTest("android_auth_sber_first", "android_auth_sber_first_target")
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val activity = AppBoot.launch(60_000) { "MainFragment" in AppBoot.screens(it) }
        activity.findViewById<View>(R.id.profile_root).performClick()
        AppBoot.runUntil(activity, backend) { "ProfileUnauthorizedFragment" in AppBoot.screens(activity) }

        GlobalContext.get().get<RootCoordinator>().showAuth(vacancyId = 7)
        AppBoot.runUntil(activity, backend) { "SberFirstLoginFragment" in AppBoot.screens(activity) }

        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        assertEquals(R.id.authEnterSberFragment, navController.currentDestination?.id)
        assertEquals(R.id.authGraph, navController.currentDestination?.parent?.id)
        assertEquals(7, navController.currentBackStackEntry?.arguments?.getInt("vacancyId"))
        // profileGraph keeps its own start: the route changed it for that one navigation only
        assertEquals(R.id.profile, (navController.graph.findNode(R.id.profileGraph) as NavGraph).startDestinationId)

        // The consent's "Offer" opens the offer's page (its link clicked: in this host a finger's touch at the word's place does not reach the link)
        val sberFirst = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        val consent = sberFirst.requireView().findViewById<TextView>(R.id.offerText)
        val offset = consent.text.indexOf(activity.getString(R.string.offer)) + 1
        (consent.text as Spanned).getSpans(offset, offset, ClickableSpan::class.java).single().onClick(consent)
        assertEquals("https://jobportal.example/v3_oferta.html", shadowOf(activity.application).nextStartedActivity?.data?.toString())

        activity.onBackPressedDispatcher.onBackPressed()
        AppBoot.runUntil(activity, backend) { "MainFragment" in AppBoot.screens(activity) && "SberFirstLoginFragment" !in AppBoot.screens(activity) }
        assertTrue(AppBoot.uncaught.toString(), AppBoot.uncaught.isEmpty())
    }

    /**
     * Sber-first value off: the route opens the v6 LoginFragment (authEnterFragment); the login of an account,
     * sent on "continue" (v6 login/try.json), takes the password sign-in (PasswordLoginFragment), whose password
     * signs the user in (v6 login.json, tokens stored) and closes it.
     */
    @Test
    fun withSberFirstOffTheLoginScreenSignsInByLoginAndPassword() {
        val activity = openLoginScreen()
        activity.findViewById<EditText>(R.id.etLogin).setText(StandInAccount.EXISTING_PHONE)
        activity.findViewById<View>(R.id.searchButton).performClick()

        AppBoot.runUntil(activity, backend) { "PasswordLoginFragment" in AppBoot.screens(activity) }
        assertTrue(backend.bodies["/v6/login/try.json"].orEmpty().startsWith("""{"request":{"login":"${StandInAccount.EXISTING_PHONE}"}"""))

        activity.findViewById<EditText>(R.id.etPassword).setText(StandInBackend.PASSWORD)
        activity.findViewById<View>(R.id.actionButton).performClick()
        AppBoot.runUntil(activity, backend) { backend.tokens.isNotEmpty() && "PasswordLoginFragment" !in AppBoot.screens(activity) }
        assertEquals(backend.tokens.single(), GlobalContext.get().get<AuthStorage>().v4Token)
        assertTrue(AppBoot.uncaught.toString(), AppBoot.uncaught.isEmpty())
    }

    /**
     * Sber-first value off, a new login on LoginFragment: the stand-in sends it a code (v6 code/send.json) and the
     * registration code screen opens; a wrong code gets the server's error there, the sent one (v6 code/register.json)
     * makes the account, signs the user in and opens the new account's password (RegistrationPasswordFragment).
     */
    @Test
    fun withSberFirstOffANewLoginRegistersByTheCodeSentToIt() {
        val activity = openLoginScreen()

        val login = "new.user@example.org"
        activity.findViewById<EditText>(R.id.etLogin).setText(login)
        activity.findViewById<View>(R.id.searchButton).performClick()
        AppBoot.runUntil(activity, backend) { "RegistrationCodeFragment" in AppBoot.screens(activity) }
        val sent = checkNotNull(backend.codes[login]) { "no code sent; asked: ${backend.requests}" }

        val pin = activity.findViewById<EditText>(R.id.etPinEntry)
        val error = activity.findViewById<TextView>(R.id.tvPinEntryError)
        val issued = backend.tokens.size
        pin.setText(if (sent == "1111") "2222" else "1111")
        AppBoot.runUntil(activity, backend) { error.isVisible && error.text.toString() == StandInBackend.WRONG_CODE }
        assertEquals(issued, backend.tokens.size)
        AppBoot.runUntil(activity, backend) { pin.text.isNullOrEmpty() && !error.isVisible }

        pin.setText(sent)
        AppBoot.runUntil(activity, backend) { "RegistrationPasswordFragment" in AppBoot.screens(activity) }
        assertTrue(backend.bodies["/v6/code/register.json"].orEmpty().startsWith("""{"request":{"login":"$login","access_code":"$sent""""))
        assertTrue(login in backend.account.accounts)
        assertEquals(backend.tokens.last(), GlobalContext.get().get<AuthStorage>().v4Token)
        assertTrue(AppBoot.uncaught.toString(), AppBoot.uncaught.isEmpty())
    }

    /** Sber-first value off, a signed-out user's profile tab takes the auth route: the v6 LoginFragment. */
    private fun openLoginScreen(): FragmentActivity {
        GlobalContext.get().get<AbTestSetting>().androidAuthSberFirst = AndroidAuthSberFirst.DISABLED
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val activity = AppBoot.launch(60_000) { "MainFragment" in AppBoot.screens(it) }
        activity.findViewById<View>(R.id.profile_root).performClick()
        AppBoot.runUntil(activity, backend) { "ProfileUnauthorizedFragment" in AppBoot.screens(activity) }
        GlobalContext.get().get<RootCoordinator>().showAuth(vacancyId = 7)
        AppBoot.runUntil(activity, backend) { "LoginFragment" in AppBoot.screens(activity) }
        return activity
    }
}
