package ru.melrivel.app2.features.resume.wizard

import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.wizard.UserWizardData
import ru.melrivel.app2.features.resume.wizard.navigation.WizardResumeCoordinator
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import backend.StandInBackend

/**
 * The wizard's contact step as the app opens it (WizardResumeCoordinator.startWizardResume, route
 * wizard_resume_with_resume): the contacts it is given fill the form, and "continue" sends them to the
 * service's check (me/resume/wizard/step1.json), whose field error shows on its field. The last step
 * (openStep3, route wizard_resume_step3) shows the add-experience banner and its "publish" publishes the
 * resume (me/resume/edit_parts.json).
 */
@RunWith(RobolectricTestRunner::class)
class WizardScreensTest : AppTest() {

    /** The app's activity of the last [open]. */
    private lateinit var booted: FragmentActivity

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
    }

    /** Boots the app, opens a wizard screen by the app's coordinator and returns that screen's view once shown. */
    private fun open(name: String, route: (WizardResumeCoordinator) -> Unit): android.view.View {
        val activity: FragmentActivity =
            AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        booted = activity
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        route(GlobalContext.get().get())
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        var step: Fragment? = null
        idleUntil { step = host.childFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == name && it.isResumed }; step != null }
        return checkNotNull(step) { "$name not shown: ${AppBoot.screens(activity)}" }.requireView()
    }

    @Test
    fun theLastStepShowsTheBannerAndPublishesTheResume() {
        // the last step is reached inside the wizard (its graph), so the wizard is started first
        val view = open("WizardResumeStep3Fragment") { it.startWizardResume(null); it.openStep3(7, null) }
        assertEquals("A new resume", view.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())
        idleUntil { view.findViewById<android.widget.TextView>(R.id.bannerTitle) != null }
        assertEquals("Add work experience", view.findViewById<android.widget.TextView>(R.id.bannerTitle).text.toString())
        view.findViewById<android.view.View>(R.id.btnAction).performClick()
        idleUntil { backend.bodies.containsKey(StandInBackend.EDIT_PARTS) }
        val sent = com.google.gson.JsonParser.parseString(backend.bodies.getValue(StandInBackend.EDIT_PARTS)).asJsonObject
            .getAsJsonObject("request").getAsJsonObject("resume")
        assertEquals(7, sent.get("id").asInt)
    }

    @Test
    fun theContactStepOpensFilledAndShowsTheServicesFieldError() {
        val view = open("WizardResumeStep1Fragment") { it.startWizardResume(UserWizardData(null, "Ivan Petrov", "ivan.example.com", null)) }
        assertEquals("Ivan Petrov", view.findViewById<EditText>(R.id.etName).text.toString())

        view.findViewById<android.view.View>(R.id.btnContinue).performClick()
        val email = view.findViewById<TextInputLayout>(R.id.tilEmail)
        idleUntil { email.error != null }
        assertTrue("requests: ${backend.requests}", backend.requests.any { it.endsWith(StandInBackend.WIZARD_STEP1) })
        assertEquals("Wrong email", email.error?.toString())
        assertEquals(null, view.findViewById<TextInputLayout>(R.id.tilName).error)
    }

    @Test
    fun theContactStepLeadsToTheMainDataStepWhichWantsItsFieldsAndTakesAGender() {
        val contacts = open("WizardResumeStep1Fragment") { it.startWizardResume(UserWizardData(null, "Ivan Petrov", "ivan@example.com", null)) }
        contacts.findViewById<android.view.View>(R.id.btnContinue).performClick()
        // the service's check passes and the coordinator's openStep2 opens the main data step
        val host = booted
            .supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        var step: Fragment? = null
        idleUntil { step = host.childFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == "WizardResumeStep2Fragment" && it.isResumed }; step != null }
        val view = checkNotNull(step) { "requests: ${backend.requests.takeLast(5)}" }.requireView()
        // nothing filled yet: "continue" marks the birth date and sends nothing
        view.findViewById<android.view.View>(R.id.btnContinue).performClick()
        idleUntil { view.findViewById<TextInputLayout>(R.id.tilBirthDate).error != null }
        assertTrue(view.findViewById<TextInputLayout>(R.id.tilBirthDate).error != null)
        assertTrue(backend.requests.none { it.endsWith(StandInBackend.CREATE_RESUME) })
        // the gender field offers both; the picked one shows in the field
        view.findViewById<android.view.View>(R.id.etGender).performClick()
        idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView as android.view.ViewGroup
        fun radios(v: android.view.View): List<android.widget.RadioButton> = when (v) {
            is android.widget.RadioButton -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { radios(v.getChildAt(it)) }
            else -> emptyList()
        }
        val male = radios(sheet).first { it.text == "Male" }
        male.performClick()
        val gender = view.findViewById<EditText>(R.id.etGender)
        idleUntil { gender.text.toString() == "Male" }
        assertEquals("Male", gender.text.toString())
    }
}
