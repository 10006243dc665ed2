package ru.melrivel.app2.ui.screen.profile

import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.StandInAccount
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.features.authorization.ui.login.activity.LoginActivity
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import ru.melrivel.app2.ui.screen.profile_settings.activity.ProfileSettingsActivity

/**
 * Job 11, the profile tab: a returning user taps "profile" on the main screen's bottom bar.
 * Signed out, the tab shows the log-in prompt, whose button opens LoginActivity; once signed in,
 * the tab goes on to the profile, loaded from the backend (v3 profile/{id}), whose settings item
 * opens the profile settings. Its own sandbox:
 * the first boot passes the onboarding so that the second is a returning user's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.profiletab"])
class ProfileTabTest : AppTest() {

    @Test
    fun profileTabShowsTheLoginPromptThenTheSignedInProfile() {
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val activity = AppBoot.launch(60_000) { "MainFragment" in AppBoot.screens(it) }

        activity.findViewById<View>(R.id.profile_root).performClick()
        AppBoot.runUntil(activity, backend) { "ProfileUnauthorizedFragment" in AppBoot.screens(activity) }
        activity.findViewById<View>(R.id.button_login).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // Signed in, as LoginActivity leaves it: tokens stored, the user's id in the auth data
        val auth = GlobalContext.get().get<AuthManager>()
        auth.saveAuthInfo(DataAuthInfo(42, DataApiV3Token("stand-in", 3600, "stand-in"), "stand-in")).subscribe()
        AppBoot.runUntil(activity, backend) { text(activity, R.id.person_full_name).isNotEmpty() }

        assertTrue("ProfileFragment" in AppBoot.screens(activity))
        assertTrue(backend.requests.contains("GET /api/v3/profile/42"))
        // Surname, name and second name; the e-mail row shows the first address, the phone row the user's phone
        assertEquals("Petrov Ivan Sergeevich", text(activity, R.id.person_full_name))
        assertEquals("ivan.petrov@example.org", text(activity, R.id.mail_txt))
        assertEquals(StandInAccount.EXISTING_PHONE, text(activity, R.id.phone_txt))

        // Its toolbar shows the settings item, whose tap opens the profile settings
        val settings = AppBoot.menuItem(activity, R.id.settings)
        assertEquals("Settings", settings.text.toString())
        settings.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ProfileSettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    private fun text(activity: FragmentActivity, id: Int) = activity.findViewById<TextView>(id)?.text?.toString().orEmpty()
}
