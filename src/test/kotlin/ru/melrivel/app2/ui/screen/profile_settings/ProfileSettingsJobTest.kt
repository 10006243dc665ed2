package ru.melrivel.app2.ui.screen.profile_settings

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.StandInBackend
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import ru.melrivel.app2.testenv.FakePlayServices
import ru.melrivel.app2.ui.screen.profile_settings.activity.ProfileSettingsActivity
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Job 11, the settings: a signed-in returning user taps "profile" on the bottom bar, then the profile's
 * settings item, and changes the account there or logs out. Its own sandbox: the first boot passes the onboarding.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.profilesettings"])
class ProfileSettingsJobTest : AppTest() {

    /** The booted app's activity, whose profile tab opened the settings. */
    private lateinit var activity: FragmentActivity

    /** Boots the app signed in, opens the profile tab and its settings; the settings once the profile shows. */
    private fun openSettings(): ProfileSettingsActivity {
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        activity = AppBoot.launch(60_000) { "MainFragment" in AppBoot.screens(it) }
        GlobalContext.get().get<AuthManager>().saveAuthInfo(DataAuthInfo(42, DataApiV3Token("stand-in", 3600, "stand-in"), "stand-in")).subscribe()
        activity.findViewById<View>(R.id.profile_root).performClick()
        AppBoot.runUntil(activity, backend) { text(activity, R.id.person_full_name).isNotEmpty() }
        AppBoot.menuItem(activity, R.id.settings).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = Robolectric.buildActivity(ProfileSettingsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        AppBoot.runUntil(settings, backend) { text(settings, R.id.editText_name) == "Ivan" }
        return settings
    }

    @Test
    fun aBirthDatePickedAndAnEmailTypedInTheSettingsAreSaved() {
        val settings = openSettings()
        // The e-mail field stands once, inside its box, which shows its word; a finger reaches it there
        val mail = settings.findViewById<EditText>(R.id.editText_mail)
        val mailBox = settings.findViewById<TextInputLayout>(R.id.textInput_mail)
        assertSame(mailBox, generateSequence(mail.parent) { it.parent }.firstOrNull { it is TextInputLayout })
        assertEquals(settings.getString(R.string.hint_email), mailBox.hint?.toString())
        AppBoot.type(mail, "ivan.new@example.org")

        settings.findViewById<View>(R.id.editText_date_of_birth).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(1990, Calendar.MAY, 17)
        // "OK": the dialog's own click handler (Robolectric does not deliver the button's posted click)
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE)
        picker.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        val picked = Calendar.getInstance().apply { set(1990, Calendar.MAY, 17) }.time
        assertEquals(SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(picked), text(settings, R.id.editText_date_of_birth))

        AppBoot.menuItem(settings, R.id.save).performClick()
        AppBoot.runUntil(settings, backend) { settings.isFinishing }
        val sent = backend.bodies["/api/v3/profile/42"].orEmpty()
        assertTrue(sent, sent.contains("\"birthDate\":\"1990-05-17\"") && sent.contains("\"email\":\"ivan.new@example.org\""))
        assertEquals("1990-05-17", backend.profile.birthDate)
        assertEquals("ivan.new@example.org", backend.profile.email)
    }

    @Test
    fun logoutFromTheSettingsSignsOut() {
        val settings = openSettings()
        settings.findViewById<View>(R.id.button_logout).performClick()
        AppBoot.runUntil(settings, backend, 40_000) { settings.isFinishing }
        // This device's push token, as Play services gave it to the app, is unsubscribed first
        val body = backend.bodies[StandInBackend.PUSH_UNSUBSCRIBE].orEmpty()
        assertTrue(backend.requests.toString(), "DELETE ${StandInBackend.PUSH_UNSUBSCRIBE}" in backend.requests)
        assertTrue(body, URLDecoder.decode(body.substringAfter("deviceToken=").substringBefore('&'), "UTF-8") in FakePlayServices.tokens.values)
        // Signed out, the profile tab shows its "log in"
        AppBoot.runUntil(activity, backend) { "ProfileUnauthorizedFragment" in AppBoot.screens(activity) }
        assertTrue(activity.getString(R.string.login) in AppBoot.texts(activity.findViewById(R.id.button_login), shownOnly = true))
    }

    private fun text(activity: FragmentActivity, id: Int) = activity.findViewById<TextView>(id)?.text?.toString().orEmpty()
}
