package ru.melrivel.app2.features.profile.settings

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import profilesettings.ProfileSettingsCoordinator
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.features.profile.settings.ui.workexperience.ProfileWorkExperienceFragment
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * The profile's work experience editor as the settings route opens it (ProfileSettingsCoordinator.showCounter, the
 * graphs' id_7f0a0744 to profileWorkExperienceFragment, a new entry): saving with the fields empty is refused; with
 * the position, company and city the suggesters hand back, a start month picked and "until now" ticked, it is sent
 * to v4 me/profile/experience/create.json and the editor closes; opened again for that entry, it shows what was saved.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileWorkExperienceTest : AppTest() {

    @Test
    fun aNewExperienceIsRefusedEmptyThenSentToTheProfileAndTheEditorCloses() {
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val activity = AppBoot.launch(60_000) { "MainFragment" in AppBoot.screens(it) }
        val koin = GlobalContext.get()
        backend.tokens += TOKEN
        koin.get<AuthManager>().saveAuthInfo(DataAuthInfo(42, DataApiV3Token("v3-$TOKEN", 3600, "s"), TOKEN)).subscribe()

        koin.get<ProfileSettingsCoordinator>().showCounter(null)
        var editor: Fragment? = null
        AppBoot.runUntil(activity, backend) {
            editor = shown(activity.supportFragmentManager); editor?.view?.findViewById<View>(R.id.btnContinue)?.isShown == true
        }
        val view = editor!!.requireView()

        view.findViewById<View>(R.id.btnContinue).performClick()
        AppBoot.runUntil(activity, backend) { view.findViewById<TextInputLayout>(R.id.tilPosition).error != null }
        assertFalse("/v4/me/profile/experience/create.json" in backend.bodies)

        // what the position, company and city suggesters hand back
        val results = editor!!.parentFragmentManager
        results.setFragmentResult("ExperiencePositionSuggesterFragment", bundleOf("position" to "Tester"))
        results.setFragmentResult("ExperienceBriveTorFragment", bundleOf("experience_company" to "Acme"))
        results.setFragmentResult("ExperienceCitySuggesterFragment", bundleOf("experience_city" to "Moscow"))
        view.findViewById<View>(R.id.etStartWork).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        AppBoot.runUntil(activity, backend) { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.datePickerAction).performClick()
        view.findViewById<View>(R.id.cbUntilNow).performClick()

        view.findViewById<View>(R.id.btnContinue).performClick()
        AppBoot.runUntil(activity, backend) { "ProfileWorkExperienceFragment" !in AppBoot.screens(activity) }
        val body = backend.bodies.getValue("/v4/me/profile/experience/create.json")
        assertTrue(body, listOf("Tester", "Acme", "Moscow").all { it in body })

        // Opened again for that entry, the editor shows it as the profile, loaded anew (v6 me.json), now has it
        val asked = backend.requests.size
        koin.get<ProfileSettingsCoordinator>().showCounter(0)
        AppBoot.runUntil(activity, backend) { shown(activity.supportFragmentManager)?.view?.findViewById<EditText>(R.id.etCompany)?.text?.toString() == "Acme" }
        val again = shown(activity.supportFragmentManager)!!.requireView()
        assertEquals(listOf("Tester", "Acme", "Moscow"), listOf(R.id.etPosition, R.id.etCompany, R.id.etCity).map { again.findViewById<EditText>(it).text.toString() })
        assertTrue(backend.requests.drop(asked).toString(), "POST /v6/me.json" in backend.requests.drop(asked))
    }

    private fun shown(fm: FragmentManager): Fragment? = fm.fragments.firstOrNull { it is ProfileWorkExperienceFragment && it.isResumed }
        ?: fm.fragments.firstNotNullOfOrNull { shown(it.childFragmentManager) }

    private companion object {
        const val TOKEN = "v4-experience"
    }
}
