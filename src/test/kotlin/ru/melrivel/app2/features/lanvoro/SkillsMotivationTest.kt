/*
 * Opens the skills motivation sheet for resume 7 with two recommended skills, Kotlin (id 5) and
 * Java (id 6), and checks the submit button in two states. With nothing ticked, the test pumps the
 * looper for 1.5 s and expects no edit request and the sheet still shown. After the second row is
 * ticked, it expects the sheet to close and the edit body to name id 6 but not id 5. Recorded
 * bodies are cleared once the list shows, so only requests from the taps count.
 */
package ru.melrivel.app2.features.lanvoro

import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import motivation.LanvoRoNavigator
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.models.professional.skills.SkillsRecomendationResult
import ru.melrivel.app2.features.lanvoro.domain.models.MotivationFieldRequired
import ru.melrivel.app2.shared.lanvoro.domain.models.LanvoRoData
import ru.melrivel.app2.shared.lanvoro.domain.models.MotivationNavigationModel
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * The skills motivator as its navigator (LanvoRoNavigator) opens it for a signed-in user's resume with two
 * recommended skills: submitting with none ticked sends nothing and keeps the sheet; ticking one and
 * submitting adds it to the resume (me/resume/edit_parts.json) and the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
class SkillsMotivationTest : AppTest() {

    @Test
    fun tickedSkillIsAddedToTheResumeAndAnEmptyPickIsRefused() {
        val activity: FragmentActivity =
            AppBoot.launch(60_000) { AppBoot.screens(it).any { n -> "SearchFragment" in n || n == "MainFragment" } }
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        val skills = arrayListOf(ProfessionalSkill(5, "Kotlin"), ProfessionalSkill(6, "Java"))
        GlobalContext.get().get<LanvoRoNavigator>().navigateTo(
            MotivationNavigationModel(
                7, "skills", MotivationFieldRequired.SKILLS,
                LanvoRoData(7, null, "Developer", null, null, null, null), SkillsRecomendationResult("r1", skills)
            )
        )
        val sheet = AppBoot.await(activity, backend, "SkillsMotivationBottomSheetDialogFragment")
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rvList)
        // Waiting for the last skill's name in the list ensures both rows are bound before any
        // tap.
        AppBoot.waitFor { AppBoot.texts(list).takeIf { "Java" in it } }
        backend.bodies.clear()

        sheet.requireView().findViewById<Button>(R.id.btnRefresh).performClick()
        // A refused submit leaves nothing to wait for, so the test lets 1.5 s of wall time pass
        // while pumping. Any request the tap started would be recorded by then.
        val settled = System.currentTimeMillis() + 1_500
        AppBoot.runUntil(activity, backend) { System.currentTimeMillis() > settled }
        assertTrue(backend.bodies.keys.toString(), StandInBackend.EDIT_PARTS !in backend.bodies)
        assertTrue("SkillsMotivationBottomSheetDialogFragment" in AppBoot.screens(activity))

        // Picks the row at adapter position 1, waiting until its holder exists; the assertion
        // below expects it to be the skill with id 6.
        AppBoot.waitFor { list.findViewHolderForAdapterPosition(1)?.itemView }.performClick()
        sheet.requireView().findViewById<Button>(R.id.btnRefresh).performClick()
        AppBoot.runUntil(activity, backend) { "SkillsMotivationBottomSheetDialogFragment" !in AppBoot.screens(activity) }
        val body = backend.bodies.getValue(StandInBackend.EDIT_PARTS)
        // Id 7 is the resume. Id 6 must be sent, and id 5, left unticked, must not.
        assertTrue(body, "\"id\":7" in body && "\"id\":6" in body && "\"id\":5" !in body)
    }
}
