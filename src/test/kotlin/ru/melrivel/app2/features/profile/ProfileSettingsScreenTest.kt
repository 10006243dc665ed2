package ru.melrivel.app2.features.profile

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import ru.melrivel.app2.ui.screen.profile_settings.activity.ProfileSettingsActivity
import java.time.Duration

/**
 * Profile settings (job 11): a signed-in user opens ProfileSettingsActivity in the app's own Koin;
 * its settings screen loads the profile (v3) and the mailing groups (v4) from the backend, and a
 * switched notification is saved there.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsScreenTest : AppTest() {

    private fun openSettings(): ProfileSettingsActivity {
        // What a device gives the app (its hardware id), as AppBoot does before a launch
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5a5e1d0c0ffee000")
        // Signed in as the app's sign-in leaves it: tokens stored, the user's id in the auth data
        val auth = GlobalContext.get().get<AuthManager>()
        auth.saveAuthInfo(DataAuthInfo(42, DataApiV3Token("stand-in", 3600, "stand-in"), "stand-in")).subscribe()
        waitFor { auth.authData.value?.userId == 42 }
        val activity = Robolectric.buildActivity(ProfileSettingsActivity::class.java).setup().get()
        waitFor { activity.text(R.id.editText_name) == "Ivan" && switches(activity).isNotEmpty() }
        return activity
    }

    @Test
    fun showsTheProfileAndItsPushNotificationGroups() {
        val activity = openSettings()
        assertEquals("Petrov", activity.text(R.id.editText_surname))
        assertEquals("ivan.petrov@example.org", activity.text(R.id.editText_mail))
        // Only the push-notification groups (type 3) are settings, each as the backend has it; the e-mail digest is not listed
        val push = backend.profile.groups.filter { it.type == 3 }.map { it.name to it.subscribed }
        assertEquals(listOf("New vacancies", "Employer replies"), push.map { it.first })
        assertEquals(push, switches(activity).map { it.text.toString() to it.isChecked })
    }

    @Test
    fun aSwitchedNotificationIsSavedToTheBackend() {
        val activity = openSettings()
        val before = backend.profile.groups.first { it.name == "Employer replies" }.subscribed
        switches(activity).first { it.text == "Employer replies" }.performClick()
        AppBoot.menuItem(activity, R.id.save).performClick()
        waitFor { activity.isFinishing }

        assertTrue(backend.requests.toString(), backend.requests.contains("POST /v4/me/mailouts/groups/action.json"))
        assertTrue(backend.requests.toString(), backend.requests.contains("POST /api/v3/profile/42"))
        assertEquals(!before, backend.profile.groups.first { it.name == "Employer replies" }.subscribed)
        // Opened again, the screen shows what was saved
        assertEquals(!before, switches(openSettings()).first { it.text == "Employer replies" }.isChecked)
    }

    @Test
    fun signedOutItAsksTheBackendNothing() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5a5e1d0c0ffee000")
        val asked = backend.requests.size
        val activity = Robolectric.buildActivity(ProfileSettingsActivity::class.java).setup().get()
        // Without a user id the profile is not requested: loading ends with the fields empty
        waitFor { activity.findViewById<View>(R.id.progressBar_loading)?.visibility == View.GONE }
        assertEquals("", activity.text(R.id.editText_name))
        assertTrue(backend.requests.drop(asked).none { "/profile/" in it })
    }

    private fun ProfileSettingsActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    private fun switches(activity: ProfileSettingsActivity): List<SwitchCompat> {
        val list = activity.findViewById<RecyclerView>(R.id.notification_list) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it).findViewById(R.id.notification_switch) }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("not reached; requests: ${backend.requests}", condition())
    }
}
