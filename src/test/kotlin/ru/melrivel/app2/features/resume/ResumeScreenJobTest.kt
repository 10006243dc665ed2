package ru.melrivel.app2.features.resume

import android.widget.EditText
import backend.StandInBackend
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import ru.melrivel.app2.testenv.ProfileScreens.composeTexts
import ru.melrivel.app2.testenv.ProfileScreens.firstRow
import ru.melrivel.app2.testenv.ProfileScreens.pickSuggestion
import ru.melrivel.app2.testenv.ProfileScreens.press
import ru.melrivel.app2.testenv.ProfileScreens.shown
import ru.melrivel.app2.testenv.ProfileScreens.signedInProfile

/**
 * The resume screen's job from the booted, signed-in app (the route of ProfileResumesTest): the profile's resume 7
 * opens its screen (ResumeFragment), whose blocks' editors save on resume 7 (v4 me/resume/edit_parts.json): the wished
 * position and salary, a skill from the skill suggester (the editor's save and its Back return to the screen), the
 * additional block (no resume created); opened again, the screen shows the edits under their blocks (v4
 * me/resumes.json as edited). Its own sandbox and backend; a phone taller than 1080x1920, as the profile's content does
 * not scroll and its resume row lies below such a screen's fold.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.resumescreen"], qualifiers = "w411dp-h914dp-xxhdpi")
class ResumeScreenJobTest : AppTest() {

    @Test
    fun theResumeScreensEditorsSaveResume7AndItsReopenedScreenShowsTheEdits() {
        val activity = signedInProfile()
        fun openResume() {
            AppBoot.runUntil(activity, backend) { firstRow(activity) != null }
            AppBoot.touch(firstRow(activity)!!.findViewById(R.id.root))
            AppBoot.runUntil(activity, backend) { shown(activity, "ResumeFragment")?.view?.let { composeTexts(it).any { t -> "Ivan" in t } } == true }
        }
        fun screen() = shown(activity, "ResumeFragment")?.view
        fun edits() = backend.requests.count { it.endsWith(StandInBackend.EDIT_PARTS) }
        /** The last edit, once it is the [n]th: it was sent for resume 7 and the editor went back to the resume screen. */
        fun saved(n: Int): String {
            AppBoot.runUntil(activity, backend) { edits() == n && screen() != null }
            return backend.bodies.getValue(StandInBackend.EDIT_PARTS).also { assertTrue(it, "\"id\":7" in it) }
        }
        openResume()

        // WISH_WORK: the position from its suggester and the salary typed
        press(screen()!!, "Job wishes")
        val position = AppBoot.await(activity, backend, "ResumePositionFragment") { it.view?.findViewById<EditText>(R.id.etPosition)?.text?.isNotEmpty() == true }.requireView()
        // (a first tap may only focus the field, as on a device; the user taps again)
        AppBoot.touch(position.findViewById(R.id.etPosition))
        runCatching { AppBoot.runUntil(activity, backend, 2_000) { shown(activity, "ResumeWantedPositionSuggesterFragment") != null } }
            .onFailure { AppBoot.touch(position.findViewById(R.id.etPosition)) }
        pickSuggestion(activity, "ResumeWantedPositionSuggesterFragment", "Android", "Android developer")
        val wishes = AppBoot.await(activity, backend, "ResumePositionFragment").requireView()
        wishes.findViewById<EditText>(R.id.etSalary).setText("250000")
        AppBoot.touch(wishes.findViewById(R.id.btnAction))
        val wish = saved(1)
        assertTrue(wish, "Android developer" in wish && "250000" in wish)

        // SKILLS: Kotlin from "Find a skill", saved; opened again, its Back returns to the screen
        press(screen()!!, "Skills")
        AppBoot.await(activity, backend, "ProfessionalSkillsFragment")
        press(shown(activity, "ProfessionalSkillsFragment")!!.requireView(), activity.getString(R.string.resume_skills_search))
        pickSuggestion(activity, "ResumeSkillsSuggesterFragment", "Kot", "Kotlin")
        AppBoot.await(activity, backend, "ProfessionalSkillsFragment")
        press(shown(activity, "ProfessionalSkillsFragment")!!.requireView(), activity.getString(R.string.resume_skills_save))
        assertTrue(Regex("\"skills\":\\[\\{[^}]*\"id\":5").containsMatchIn(saved(2)))
        press(screen()!!, "Skills")
        AppBoot.await(activity, backend, "ProfessionalSkillsFragment")
        activity.onBackPressedDispatcher.onBackPressed()
        AppBoot.runUntil(activity, backend) { screen() != null }

        // ADDITIONAL: saved on resume 7, no resume created
        press(screen()!!, "Additional")
        AppBoot.await(activity, backend, "ResumeAdditionalFragment")
        press(shown(activity, "ResumeAdditionalFragment")!!.requireView(), activity.getString(R.string.button_save))
        saved(3)
        assertTrue(backend.requests.none { it.endsWith(StandInBackend.CREATE_RESUME) })

        // Closed and opened again, the screen shows the edits under their blocks
        activity.onBackPressedDispatcher.onBackPressed()
        AppBoot.runUntil(activity, backend) { screen() == null }
        openResume()
        val shownTexts = composeTexts(screen()!!)
        assertTrue("$shownTexts", shownTexts.containsAll(listOf("Android developer", "250000", "Kotlin")))
    }
}
