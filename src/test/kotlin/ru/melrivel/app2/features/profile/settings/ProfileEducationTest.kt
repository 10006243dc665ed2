/*
 * Drives the booted, signed-in app through adding an education entry and checks what the backend
 * receives. The token is registered with the backend before the auth info is saved, then the
 * editor is opened through ProfileEditNavigator. Every step polls with AppBoot.runUntil until the
 * next view or dialog shows. The level sheet and the year picker are opened by a touch, the text
 * fields are set directly, and Continue is pressed. The test ends by reading the recorded
 * create.json body.
 */
package ru.melrivel.app2.features.profile.settings

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.profile.ProfileEditNavigator
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.features.profile.settings.ui.education.ProfileEducationFragment
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * The profile's education editor as the profile route opens it (ProfileEditNavigator.openLanguageEditor, the
 * graphs' id_7f0a0498 to profileEducationFragment, a new entry): the level from the backend's levels, the
 * institution, speciality and year typed and picked are sent to v4 me/profile/education/create.json, and the
 * editor closes.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileEducationTest : AppTest() {

    @Test
    fun aNewEducationIsSentToTheProfileAndTheEditorCloses() {
        // The first launch returns once either start screen is up; the second is awaited until
        // MainFragment itself shows, and its activity is the one used from here on.
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val activity = AppBoot.launch(60_000) { "MainFragment" in AppBoot.screens(it) }
        val koin = GlobalContext.get()
        backend.tokens += TOKEN
        // User id 42 with a v3 token valid for 3600 seconds; subscribe() starts the save.
        koin.get<AuthManager>().saveAuthInfo(DataAuthInfo(42, DataApiV3Token("v3-$TOKEN", 3600, "s"), TOKEN)).subscribe()

        koin.get<ProfileEditNavigator>().openLanguageEditor("profile")
        var editor: Fragment? = null
        AppBoot.runUntil(activity, backend) {
            // The editor is looked up again on each pass, and polling stops only once Continue is
            // shown, so the view below is already laid out.
            editor = shown(activity.supportFragmentManager); editor?.view?.findViewById<View>(R.id.btnContinue)?.isShown == true
        }
        val view = editor!!.requireView()
        // The level and year fields are driven by a touch event rather than performClick; a single
        // ACTION_UP at 0,0 is dispatched.
        fun touch(id: Int) = view.findViewById<View>(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

        touch(R.id.etEducationLevel)
        var higher: View? = null
        AppBoot.runUntil(activity, backend) {
            // Only a dialog that is still showing is searched, so polling continues until the
            // sheet has loaded the backend's levels and shows "Higher".
            higher = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { withText(it, "Higher") }; higher != null
        }
        // the row's root takes the tap
        (higher!!.parent as View).performClick()
        // the sheet hands the level over as it closes
        AppBoot.runUntil(activity, backend) { view.findViewById<EditText>(R.id.etEducationLevel).text.toString() == "Higher" }
        view.findViewById<EditText>(R.id.etInstitutionName).setText("Moscow State University")
        view.findViewById<EditText>(R.id.etSpeciality).setText("Physics")
        touch(R.id.etFinished)
        AppBoot.runUntil(activity, backend) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Confirms whatever date the picker preselected; the next wait holds until that date is
        // written into the field.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.datePickerAction).performClick()
        AppBoot.runUntil(activity, backend) { view.findViewById<EditText>(R.id.etFinished).text.isNotEmpty() }

        view.findViewById<View>(R.id.btnContinue).performClick()
        AppBoot.runUntil(activity, backend) { "ProfileEducationFragment" !in AppBoot.screens(activity) }
        // getValue throws if nothing was posted to this path, which fails the test.
        val body = backend.bodies.getValue("/v4/me/profile/education/create.json")
        // Only the institution and the speciality are checked in the body, not the level or the
        // year; the body is the failure message.
        assertTrue(body, listOf("Moscow State University", "Physics").all { it in body })
    }

    /**
     * Depth-first: a resumed editor at this level wins, otherwise each fragment's child manager is
     * searched; null while none is resumed.
     */
    private fun shown(fm: FragmentManager): Fragment? = fm.fragments.firstOrNull { it is ProfileEducationFragment && it.isResumed }
        ?: fm.fragments.firstNotNullOfOrNull { shown(it.childFragmentManager) }

    /**
     * Returns the first TextView, depth-first, whose text equals the given text exactly; views
     * that are neither TextView nor ViewGroup yield null.
     */
    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    private companion object {
        const val TOKEN = "v4-education"
    }
}
