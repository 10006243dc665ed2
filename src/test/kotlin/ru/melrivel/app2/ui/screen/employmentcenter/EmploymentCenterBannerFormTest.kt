package ru.melrivel.app2.ui.screen.employmentcenter

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import ru.melrivel.app2.ui.screen.employmentcenter.activity.BannerActivity

/**
 * The employment-centre banner (job 17): BannerActivity started in the running app shows the banner; "try" opens
 * its contact form, whose "next" stays off while the name is empty; with a name and a phone the form is sent to
 * the backend (v4 employment_center/subscribe.json) and the success screen shows. Where the remote value
 * (android_recruitmentAgency) turns it on, the start loads the banner (v4 banner_configuration.json) and the screen it
 * names ("vacancies": the results) opens it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.employmentcenter"])
class EmploymentCenterBannerFormTest : AppTest() {

    @Test
    fun theBannerSendsItsFormOnceTheNameIsFilledIn() {
        val app = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val banner = Robolectric.buildActivity(BannerActivity::class.java, Intent(app, BannerActivity::class.java)).setup().get()
        AppBoot.runUntil(banner, backend) { "BannerEmploymentCenterFragment" in AppBoot.screens(banner) }
        AppBoot.touch(banner.findViewById(R.id.btnEmploymentCenterTry))
        AppBoot.runUntil(banner, backend) { "InputInfoEmploymentCenterFragment" in AppBoot.screens(banner) }

        val next = banner.findViewById<View>(R.id.btnInputInfoEmploymentCenterNext)
        banner.findViewById<EditText>(R.id.etEmploymentCenterPhone).setText("+7 9001234567")
        AppBoot.waitFor { Unit.takeIf { "+7" in banner.findViewById<EditText>(R.id.etEmploymentCenterPhone).text.toString() } }
        // the name is empty: the form can't be sent
        assertFalse(next.isEnabled)
        AppBoot.touch(next)
        assertTrue(backend.requests.none { it.endsWith("employment_center/subscribe.json") })

        banner.findViewById<EditText>(R.id.etEmploymentCenterName).setText("Ivan Petrov")
        AppBoot.waitFor { Unit.takeIf { next.isEnabled } }
        AppBoot.touch(next)
        // the request goes out at the tap (its answer is handled on the main looper, run below)
        val end = System.currentTimeMillis() + 10_000
        while (backend.appConfigs.subscriptions.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        val sent = backend.bodies.entries.firstOrNull { it.key.endsWith("employment_center/subscribe.json") }?.value
        assertEquals(sent, listOf("Ivan Petrov" to "79001234567"), backend.appConfigs.subscriptions)
        AppBoot.runUntil(banner, backend) { "SuccessEmploymentCenterFragment" in AppBoot.screens(banner) }
    }

    @Test
    fun theResultsScreenOpensTheBannerWhereTheRemoteValueTurnsItOn() {
        // The remote value as Remote Config hands it to the start's first fetch (the stand-in's values are its defaults)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("android_recruitmentAgency" to true))
        backend.appConfigs.banner = """{"title":"Employment centre","text":"Find a job with us","android_window_id":"vacancies"}"""
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val main = AppBoot.launch(60_000) { "SearchResultFragment" in AppBoot.screens(it) }
        AppBoot.waitFor {
            generateSequence { shadowOf(main.application).nextStartedActivity }.firstOrNull { it.component?.className == BannerActivity::class.java.name }
        }
    }
}
