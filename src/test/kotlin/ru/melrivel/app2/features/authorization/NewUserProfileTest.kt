package ru.melrivel.app2.features.authorization

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import com.facebook.internal.FacebookInitProvider
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.features.authorization.ui.login.activity.LoginActivity
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * Job 3, sign-up of a new phone from the profile tab's "log in": v4 register.json makes a new user of the backend
 * (not its seeded one), whose own empty profile the tab then shows: the phone it signed up with, no name, no
 * e-mail, no resumes. Its own sandbox: the signed-in state must not reach the other tests that boot the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.newuser"])
class NewUserProfileTest : AppTest() {

    @Test
    fun aNewPhoneSignsUpAsANewUserWhoseProfileTheTabShows() {
        // The first boot passes the onboarding, the second is a returning user's main screen
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val app = AppBoot.launch(60_000) { "MainFragment" in AppBoot.screens(it) }
        AppBoot.touch(app.findViewById(R.id.profile_root))
        AppBoot.runUntil(app, backend) { "ProfileUnauthorizedFragment" in AppBoot.screens(app) }
        AppBoot.touch(app.findViewById(R.id.button_login))
        // The login screen covers the main one, which stops until it comes back, as on a device
        val device = InstrumentationRegistry.getInstrumentation()
        device.callActivityOnPause(app)
        device.callActivityOnStop(app)
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "ru.melrivel.app2.FacebookInitProvider")
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        AppBoot.runUntil(login, backend) { "LoginAuthFragment" in AppBoot.screens(login) }

        AppBoot.touch((login.findViewById<TabLayout>(R.id.tabs).getChildAt(0) as ViewGroup).getChildAt(1))
        AppBoot.runUntil(login, backend) { "LoginRegisterFragment" in AppBoot.screens(login) }
        login.findViewById<EditText>(R.id.editText_phone_or_email).setText("+79007771122")
        AppBoot.touch(login.findViewById(R.id.button_signup))
        AppBoot.runUntil(login, backend) { login.isFinishing }
        device.callActivityOnRestart(app)
        device.callActivityOnStart(app)
        device.callActivityOnResume(app)

        // The tab shows the new user's profile (v3 profile of its own id), not the seeded user's
        AppBoot.runUntil(app, backend) { text(app, R.id.phone_txt) == "+79007771122" && app.findViewById<View>(R.id.phone_txt).isShown }
        val id = backend.users.login("+79007771122")!!.id
        assertTrue(id != backend.users.seeded.id && backend.requests.contains("GET /api/v3/profile/$id"))
        assertEquals("", text(app, R.id.person_full_name))
        assertEquals(View.GONE, app.findViewById<View>(R.id.mail_txt).visibility)
        AppBoot.runUntil(app, backend) { app.findViewById<View>(R.id.layout_no_cvs).isShown }
    }

    private fun text(activity: FragmentActivity, id: Int) = activity.findViewById<TextView>(id)?.text?.toString().orEmpty()
}
