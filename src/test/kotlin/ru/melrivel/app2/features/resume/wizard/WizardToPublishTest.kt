package ru.melrivel.app2.features.resume.wizard

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import backend.StandInBackend
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.features.resume.wizard.navigation.WizardResumeCoordinator
import ru.melrivel.app2.features.resume.wizard.ui.step2.WizardResumeStep2Fragment
import ru.melrivel.app2.components.models.wizard.UserWizardData
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import wizardusecases.WizardStep2Repository

/**
 * Jobs 9 and 15, the resume wizard of a signed-in user, opened as the profile opens it for the wizard's
 * A/B group (WizardResumeCoordinator.startWizardResume, route wizard_resume_with_resume into
 * wizard_resume_graph) over the main screen; its contacts go to the service's check, the main data step
 * creates the resume with what the step shows (the typed salary, the experience picked by a touch on its label in the
 * sheet), and the last step's "publish" publishes it (me/resume/edit_parts.json). The
 * wizard then closes (popGraph(wizard_resume_graph)) back to the screen it was opened from, and the profile tab shows
 * the new resume published, with its salary.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.wizardtopublish"])
class WizardToPublishTest : AppTest() {

    @Test
    fun theWizardRunsItsThreeStepsToPublishAndCloses() {
        // A first start passes the onboarding; the second is a returning user's, on the main screen
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val activity = AppBoot.launch(60_000) { "MainFragment" in AppBoot.screens(it) }
        GlobalContext.get().get<AuthManager>()
            .saveAuthInfo(DataAuthInfo(42, DataApiV3Token("stand-in", 3600, "stand-in"), "stand-in")).subscribe()
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        // What the profile does for a user of the wizard's A/B group (ProfileFragmentViewModelImpl.loadData)
        GlobalContext.get().get<WizardResumeCoordinator>().startWizardResume(UserWizardData(null, "Ivan Petrov", "ivan@example.com", null))

        // The contact step, filled from the profile; the user types the phone and goes on
        val step1 = AppBoot.await(activity, backend, "WizardResumeStep1Fragment").requireView()
        step1.findViewById<EditText>(R.id.etPhone).setText("8 (999) 000-11-22")
        step1.findViewById<View>(R.id.btnContinue).performClick()

        // The main data step: what the suggesters and pickers hand the screen, then "continue"
        val step2 = AppBoot.await(activity, backend, "WizardResumeStep2Fragment") as WizardResumeStep2Fragment
        val draft = GlobalContext.get().get<WizardStep2Repository>()
        draft.setRegion(DataRegion(1, "Moscow", true, null, null))
        draft.setCitizenship(DataDictionaryCountry(1, "Russia", false))
        draft.setPosition("Developer")
        step2.viewModel.onDateSelected(1990, Calendar.JANUARY, 15)
        step2.viewModel.onGenderSelected(DataGender.values().first())
        // The experience sheet: the user touches an option's label, and the view under it that takes touches selects
        step2.requireView().findViewById<View>(R.id.etExperience).performClick()
        val label = AppBoot.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { withText(it, "2 года") } }
        generateSequence(label) { it.parent as? View }.first { it.isClickable }.performClick()
        step2.viewModel.onEducationLevelClick()
        step2.viewModel.onEducationLevelSelected(AppBoot.waitFor { step2.viewModel.educationEvent.value }.last().data)
        AppBoot.runUntil(activity, backend) {
            step2.viewModel.position.value == "Developer" && step2.viewModel.educationLevel.value != null && step2.viewModel.region.value != null &&
                step2.viewModel.experience.value?.id == 2
        }
        step2.requireView().findViewById<EditText>(R.id.etSalary).setText("65000")
        AppBoot.runUntil(activity, backend) { step2.viewModel.salary.value == "65000" }
        step2.requireView().findViewById<View>(R.id.btnContinue).performClick()

        // The last step publishes the created resume; the wizard closes to the profile
        AppBoot.runUntil(activity, backend) { step2.viewModel.errors.value != null || "WizardResumeStep3Fragment" in AppBoot.screens(activity) }
        assertEquals(null, step2.viewModel.errors.value?.takeIf { it.isNotEmpty() })
        val step3 = AppBoot.await(activity, backend, "WizardResumeStep3Fragment").requireView()
        step3.findViewById<View>(R.id.btnAction).performClick()
        AppBoot.runUntil(activity, backend) {
            AppBoot.screens(activity).none { it.startsWith("WizardResume") } && "MainFragment" in AppBoot.screens(activity)
        }
        val created = JsonParser.parseString(backend.bodies.getValue(StandInBackend.CREATE_RESUME)).asJsonObject
            .getAsJsonObject("request").getAsJsonObject("resume")
        assertEquals("Developer", created.get("position").asString)
        assertEquals(65000, created.getAsJsonObject("salary").get("from").asInt)
        assertEquals(2, created.get("experience_total").asInt)
        assertTrue(created.has("education_level"))
        val published = JsonParser.parseString(backend.bodies.getValue(StandInBackend.EDIT_PARTS)).asJsonObject
            .getAsJsonObject("request").getAsJsonObject("resume")
        assertTrue(published.get("is_published").asBoolean)

        // The profile tab lists resume 7 and the new one, both published (the v3 resume list as the publish left it)
        AppBoot.touch(activity.findViewById(R.id.profile_root))
        val resumes = { activity.findViewById<RecyclerView>(R.id.recycler_resume) }
        AppBoot.runUntil(activity, backend) { resumes()?.childCount == 2 }
        assertEquals(listOf("Visible to all", "Visible to all"),
            (0 until 2).map { resumes().getChildAt(it).findViewById<TextView>(R.id.visibility_mode).text.toString() })
        // the new resume's row shows the salary it was created with (resume 7 has none)
        val salaries = (0 until 2).map { resumes().getChildAt(it).findViewById<TextView>(R.id.salary_vacancy).text.toString() }
        assertTrue(salaries.toString(), salaries.any { it.filter(Char::isDigit) == "65000" })
    }

    private fun withText(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }
}
