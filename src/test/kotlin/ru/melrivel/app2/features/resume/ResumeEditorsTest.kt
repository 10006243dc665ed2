/*
 * Drives the resume editor screens under Robolectric against the backend held in AppTest.backend.
 * Each test checks one of two outcomes: what the user picks is sent in the body recorded under
 * EDIT_PARTS, or validation holds the form back. Most tests begin with openResume, which signs in,
 * clears the recorded bodies and shows ResumeFragment for resume 7. That happens either in a bare
 * FragmentActivity or in the launched app with its nav host. Editors are then added directly with
 * show, or reached through CreateResumeCoordinator and the NavController. Every wait runs through
 * waitFor, which idles the main looper until a condition holds. Compose content is read and tapped
 * through the semantics tree by texts, click and press, and plain views are searched by
 * viewWithText.
 */
package ru.melrivel.app2.features.resume

import navigation.ext.navigateSafely
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.features.resume.create.ui.about.AboutExperienceFragment
import ru.melrivel.app2.features.resume.create.ui.about.NorriLinFragment
import ru.melrivel.app2.features.resume.create.ui.additional.ResumeDriverLicensesFragment
import ru.melrivel.app2.features.resume.create.ui.experience.ResumeExperienceFragment
import ru.melrivel.app2.features.resume.create.ui.generalinfo.ResumeGeneralInfoFragment
import ru.melrivel.app2.features.resume.create.ui.education.ResumeEducationFragment
import ru.melrivel.app2.features.resume.create.ui.additional.ResumeAdditionalFragment
import ru.melrivel.app2.features.resume.create.ui.diploma.DiplomaResumeFragment
import ru.melrivel.app2.features.resume.create.ui.portfolio.PortfolioResumeFragment
import ru.melrivel.app2.features.resume.create.ui.position.ResumePositionFragment
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import androidx.navigation.fragment.NavHostFragment
import ru.melrivel.app2.features.resume.create.ui.language.proficiency.LanguageProficiencyFragment
import ru.melrivel.app2.features.resume.create.ui.professional.skills.ProfessionalSkillsFragment
import ru.melrivel.app2.features.resume.create.ui.resume.ResumeBlockedReasonScreen
import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import androidx.compose.ui.platform.ComposeView
import ru.melrivel.app2.features.resume.create.ui.resume.ResumeFragment
import ru.melrivel.app2.features.resume.create.ui.setting.ResumeSettingFragment
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import backend.StandInBackend
import backend.StandInBackend.Companion.EDIT_PARTS
import ru.melrivel.app2.shared.resume.domain.models.SoltaRaData

/**
 * The resume's block editors in the app's own Koin, opened over the resume screen of a signed-in
 * user (which loads resume 7 into the edit flow): what the user picks and saves reaches the
 * backend's resume edit (me/resume/edit_parts.json).
 */
@RunWith(RobolectricTestRunner::class)
class ResumeEditorsTest : AppTest() {

    /**
     * Assigned by openResume or directly by the tests that need no resume. Being lateinit, show
     * and every helper that reads it must run only after one of those assignments.
     */
    private lateinit var activity: FragmentActivity

    /** Each test starts from the backend's resume 7 as it first is (the backend keeps what an earlier test saved). */
    @Before
    fun freshBackend() {
        // The previous test's instance is closed before the new one is installed into
        // AppTest.backend. Every unqualified backend reference below then reads the fresh instance
        // with resume 7 as it first is.
        backend.close()
        AppTest.backend = StandInBackend().install()
    }

    /** The resume screen for resume 7 (in the launched app when [inApp]), shown once the backend's resume has loaded. */
    private fun openResume(inApp: Boolean = false, until: (FragmentActivity) -> Boolean = { true }) {
        // The token is stored before any activity starts, so the resume screen loads as a
        // signed-in user. The bodies are cleared so that any EDIT_PARTS entry seen later came from
        // this test's own actions.
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        backend.bodies.clear()
        // Without inApp, AppBoot.resumeComposeFrames runs and a bare FragmentActivity is built and
        // set up. With inApp, AppBoot.launch gets 60_000 and the until predicate. The shadow
        // choreographer is then unpaused so frames keep being posted.
        activity = if (!inApp) { AppBoot.resumeComposeFrames(); Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }
            else AppBoot.launch(60_000, until).also { ShadowChoreographer.setPaused(false) }
        // resumeId 7 matches the resume the backend serves and the one every later assertion
        // reads.
        val resume = ResumeFragment().apply { arguments = bundleOf("resumeId" to 7, "vacancyId" to 0) }
        show(resume)
        // "Developer" only appears once the backend's resume has been rendered. Waiting for it
        // means any editor opened next finds resume 7 already in the edit flow rather than an
        // empty one.
        waitFor { "Developer" in texts(resume.requireView()) }
    }

    /**
     * commitNow creates the fragment's view before returning, so requireView works on the very
     * next line. Using add rather than replace leaves ResumeFragment alive underneath the editor.
     */
    private fun show(fragment: Fragment) =
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

    @Test
    fun languageEditorSavesTheNativeLanguage() {
        openResume()
        val editor = LanguageProficiencyFragment()
        show(editor)
        // what the native language suggester hands back
        activity.supportFragmentManager.setFragmentResult("NativeLanguageSuggesterFragment", bundleOf("native_language" to NativeLanguage(3, "english")))
        // The suggester sent "english" but the form shows "English", so the editor capitalises the
        // name before display. The wait passes only once it has done so.
        waitFor({ texts(editor.requireView()) }) { "English" in texts(editor.requireView()) }

        editor.requireView().findViewById<View>(R.id.btnSave).performClick()
        waitFor { EDIT_PARTS in backend.bodies }
        // The regex needs "id":3 inside the native_language object before its first closing brace.
        // That is the id of the NativeLanguage(3, "english") handed in above.
        assertTrue("edit: ${backend.bodies}", Regex("\"native_language\":\\{[^}]*\"id\":3").containsMatchIn(backend.bodies.getValue(EDIT_PARTS)))
    }

    @Test
    fun skillsEditorAddsARecommendedSkillAndSavesIt() {
        openResume()
        // The "source" argument is set to "resume", the only value these tests pass to this
        // editor.
        val editor = ProfessionalSkillsFragment().apply { arguments = bundleOf("source" to "resume") }
        show(editor)
        // the backend's recommendation for the resume shows as a chip
        waitFor { "Kotlin" in texts(editor.requireView()) }
        // Both taps go through semantics click actions, so the chip and the save button must be
        // Compose nodes that carry both OnClick and the matching text.
        click(editor.requireView(), "Kotlin")
        click(editor.requireView(), activity.getString(R.string.resume_skills_save))
        waitFor { EDIT_PARTS in backend.bodies }
        // The regex checks only the first object of the skills array: its fields up to the first
        // closing brace must include "id":5.
        assertTrue("edit: ${backend.bodies}", Regex("\"skills\":\\[\\{[^}]*\"id\":5").containsMatchIn(backend.bodies.getValue(EDIT_PARTS)))
        // Proves the chip came from the by-resume recommendations endpoint, and not only that a
        // Kotlin chip was drawn.
        assertTrue(backend.requests.any { it.endsWith("/v4/recommendations/skills/by_resume.json") })
    }

    @Test
    fun generalInfoEditorSendsTheNamesOnlyWhenTheRequiredOnesAreFilled() {
        // in the app's navigation (the form's phone check asks its host activity for the captcha)
        openResume(inApp = true) { AppBoot.screens(it).any { n -> "SearchFragment" in n || n == "MainFragment" } }
        // The coordinator navigates inside the launched app's nav host. That is why this test
        // needs inApp, unlike the tests that use show.
        GlobalContext.get().get<CreateResumeCoordinator>().showEditGeneralInfo()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        // Filters for the instance that is both a ResumeGeneralInfoFragment and resumed. Any other
        // fragment in the host's child manager, resumed or not, is skipped.
        fun editor() = host.childFragmentManager.fragments.firstOrNull { it is ResumeGeneralInfoFragment && it.isResumed }
        waitFor({ AppBoot.screens(activity) }) { editor() != null }
        val view = editor()!!.requireView()
        fun field(id: Int) = view.findViewById<EditText>(id)
        // the form shows the resume's main data
        waitFor({ texts(view) }) { field(R.id.etFirstName).text.toString() == "Ivan" }
        // The resume's birth date is shown in day.month.year form with two-digit day and month.
        // The check at 143 relies on the year coming last.
        assertTrue(field(R.id.etBirthday).text.toString() == "01.05.1990")

        // a tap on the birth date opens the picker, which offers no date under 14 years ago
        field(R.id.etBirthday).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        idle()
        val picker = ShadowDialog.getLatestDialog().findViewById<DatePickerView>(R.id.datePicker)
        // If the current year is Y, the picker's year must be Y − 14 or earlier. For example, with
        // Y at 30 more than some base B, the picker may sit at B + 16 but not B + 17.
        assertTrue("picker year ${picker.year}", picker.year <= Calendar.getInstance().get(Calendar.YEAR) - 14)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.datePickerAction).performClick()
        idle()
        // Only the year is checked, because the picker's day and month are not read. The suffix
        // "." plus the year matches the last part of the day.month.year text.
        assertTrue(field(R.id.etBirthday).text.toString().endsWith(".${picker.year}"))

        // a surname is required: without one the form is not sent
        field(R.id.etSurname).setText("")
        view.findViewById<View>(R.id.btnContinue).performClick()
        idle()
        // Validation runs on the main looper after the click, so idle has to run before the error
        // is read.
        assertNotNull(view.findViewById<TextInputLayout>(R.id.tilSurname).error)
        assertFalse(EDIT_PARTS in backend.bodies)

        field(R.id.etSurname).setText("Sidorov")
        field(R.id.etFirstName).setText("Pyotr")
        view.findViewById<View>(R.id.btnContinue).performClick()
        waitFor { EDIT_PARTS in backend.bodies }
        val body = backend.bodies.getValue(EDIT_PARTS)
        // Both names must appear as plain JSON string fields in the same body, which shows the
        // form sent the values just typed.
        assertTrue("edit: $body", "\"first_name\":\"Pyotr\"" in body && "\"last_name\":\"Sidorov\"" in body)
        // the saved editor closes (goBack)
        waitFor({ AppBoot.screens(activity) }) { host.navController.currentDestination?.id != R.id.resumeGeneralInfoFragment }
    }

    @Test
    fun experienceEditorTakesTheSuggestersChoicesAndWantsTheDates() {
        openResume()
        // a new entry (the coordinator's openExperience(null) sends -1)
        val editor = ResumeExperienceFragment().apply { arguments = bundleOf("experienceId" to -1) }
        show(editor)
        val fm = activity.supportFragmentManager
        // One result per suggester key. Each bundle key differs ("experience_company", "position",
        // "experience_city"), and each must match what the editor reads for that field to be
        // filled.
        fm.setFragmentResult("ExperienceCompanySuggestFragmentV2", bundleOf("experience_company" to "Acme"))
        fm.setFragmentResult("ExperiencePositionSuggesterFragmentV2", bundleOf("position" to "tester"))
        fm.setFragmentResult("ExperienceCitySuggesterFragmentV2", bundleOf("experience_city" to "Moscow"))
        idle()
        val view = editor.requireView()
        assertTrue(view.findViewById<EditText>(R.id.etCompany).text.toString() == "Acme")
        // "tester" was handed in lowercase and is shown as "Tester", so the editor capitalises the
        // position it receives.
        assertTrue(view.findViewById<EditText>(R.id.etPosition).text.toString() == "Tester")
        view.findViewById<View>(R.id.btnContinue).performClick()
        idle()
        // The returned error is null when the TextInputLayout shows no error. The checks below
        // rely on that null.
        fun error(id: Int) = view.findViewById<TextInputLayout>(id).error
        // the dates are missing (not a current job), the picked fields are not
        assertNotNull(error(R.id.tilStartWork))
        assertNotNull(error(R.id.tilEndWork))
        // The three fields filled through the suggesters carry no error, so only the two missing
        // dates block the form.
        assertTrue(error(R.id.tilCompany) == null && error(R.id.tilPosition) == null && error(R.id.tilCity) == null)
        assertFalse(EDIT_PARTS in backend.bodies)
    }

    @Test
    fun experienceListOpensTheEditorForANewEntryAndItsBackClosesTheList() {
        openResume(inApp = true) { AppBoot.screens(it).any { n -> "SearchFragment" in n || n == "MainFragment" } }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        fun shown(name: String) = host.childFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == name && it.isResumed }?.view
        // navigateSafely gets null for the arguments, options and extras, so the list opens with
        // no arguments.
        host.navController.navigateSafely(R.id.resumeExperienceListFragment, null, null, null) // a node of resume_editors_graph
        waitFor({ AppBoot.screens(activity) }) { shown("ResumeExperienceListFragment") != null }
        // the add row (showAgeInput(null)) opens the experience editor for a new entry
        click(shown("ResumeExperienceListFragment")!!, activity.getString(R.string.edit_cv_work_create))
        waitFor({ AppBoot.screens(activity) }) { shown("ResumeExperienceFragment") != null }
        // The nav back stack entry's arguments show the editor opened for a new entry (-1) rather
        // than an existing job.
        assertTrue(host.navController.currentBackStackEntry?.arguments?.getInt("experienceId") == -1)
        // Popping the editor must leave the list resumed again. The wait below depends on the list
        // still being on the back stack.
        host.navController.popBackStack()
        waitFor({ AppBoot.screens(activity) }) { shown("ResumeExperienceListFragment") != null }
        // the continue button leaves the list (goBack)
        click(shown("ResumeExperienceListFragment")!!, activity.getString(R.string.button_continue_title))
        // Passes once any destination other than the list is current. The test does not check
        // which one.
        waitFor({ AppBoot.screens(activity) }) { host.navController.currentDestination?.id != R.id.resumeExperienceListFragment }
    }

    @Test
    fun educationListOpensTheEducationAndDiplomaEditorsAndSavesAndCloses() {
        openResume(inApp = true) { AppBoot.screens(it).any { n -> "SearchFragment" in n || n == "MainFragment" } }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        fun shown(name: String) = host.childFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == name && it.isResumed }?.view
        fun list() = shown("ResumeEducationListFragment")
        host.navController.navigateSafely(R.id.resumeEducationListFragment, null, null, null)
        waitFor({ AppBoot.screens(activity) }) { list() != null }
        // a new education (showLevelInput(null)) and a new diploma (showCategory(null)): their editors, for a new entry
        click(list()!!, activity.getString(R.string.profile_add_education))
        waitFor({ AppBoot.screens(activity) }) { shown("ResumeEducationFragment") != null }
        // The education editor reads "educationId" while the diploma editor reads "id". Each is -1
        // for a new entry.
        assertTrue(host.navController.currentBackStackEntry?.arguments?.getInt("educationId") == -1)
        host.navController.popBackStack()
        waitFor({ AppBoot.screens(activity) }) { list() != null }
        click(list()!!, activity.getString(R.string.diploma_add_action))
        waitFor({ AppBoot.screens(activity) }) { shown("DiplomaResumeFragment") != null }
        assertTrue(host.navController.currentBackStackEntry?.arguments?.getInt("id") == -1)
        host.navController.popBackStack()
        waitFor({ AppBoot.screens(activity) }) { list() != null }
        // the save sends the resume's education level and closes the list
        click(list()!!, activity.getString(R.string.button_save))
        // The save first sends the edit, then leaves the list. Both waits must pass, in that
        // order.
        waitFor { EDIT_PARTS in backend.bodies }
        waitFor({ AppBoot.screens(activity) }) { host.navController.currentDestination?.id != R.id.resumeEducationListFragment }
    }

    @Test
    fun educationEditorMarksTheEmptyFieldsAndOffersTheBackendsLevels() {
        openResume()
        // -1: a new education, as CreateResumeCoordinatorImpl.showEducation puts it
        val editor = ResumeEducationFragment().apply { arguments = bundleOf("educationId" to -1) }
        show(editor)
        val view = editor.requireView()
        // the form is filled from the resume's educations first (the submit button shows after)
        waitFor { editor.viewModel.dataLoaded.value == true && view.findViewById<View>(R.id.submitButton).isShown }
        view.findViewById<View>(R.id.submitButton).performClick()
        idle()
        // These four layouts are expected to show validation messages. In the education form those
        // messages are set as helper text, not as error.
        val layouts = listOf(R.id.nameLayout, R.id.phoneLayout, R.id.commentLayout, R.id.emailLayout)
        // the form shows its errors as helper text
        assertTrue("errors: ${editor.viewModel.errors.value}", layouts.all { view.findViewById<TextInputLayout>(it).helperText != null })
        assertFalse(EDIT_PARTS in backend.bodies)
        // a tap on the level field opens the chooser with the backend's education levels
        view.findViewById<View>(R.id.nameField).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // "Higher" is looked up in the dialog window's decor view, because the chooser lives
        // outside the fragment's view tree.
        waitFor({ texts(sheet) }) { viewWithText(sheet, "Higher") != null }
    }

    @Test
    fun settingEditorSavesWhoMaySeeTheResume() {
        openResume()
        val editor = ResumeSettingFragment()
        show(editor)
        val view = editor.requireView()
        // The radio button is clicked before save, so the body must carry "responded" as the
        // visibility value. Any other value fails the check.
        view.findViewById<View>(R.id.rbVisibilityResponded).performClick()
        view.findViewById<View>(R.id.btnSave).performClick()
        waitFor { EDIT_PARTS in backend.bodies }
        val body = backend.bodies.getValue(EDIT_PARTS)
        assertTrue("edit: $body", "\"visibility\":\"responded\"" in body)
    }

    @Test
    fun positionEditorShowsTheWishesAndSavesTheSuggestedPosition() {
        openResume()
        // as CreateResumeCoordinatorImpl.showPosition puts it
        val editor = ResumePositionFragment().apply { arguments = bundleOf("source" to null) }
        show(editor)
        val view = editor.requireView()
        fun text(id: Int) = view.findViewById<EditText>(id).text.toString()
        // the resume's position and the schedules dictionary (none of them picked)
        waitFor({ backend.requests.takeLast(8) }) { text(R.id.etPosition).equals("Developer", ignoreCase = true) }
        // what the position suggester hands back
        activity.supportFragmentManager.setFragmentResult("ResumeWantedPositionSuggesterFragment", bundleOf("position" to "Tester"))
        idle()
        assertTrue(text(R.id.etPosition).equals("Tester", ignoreCase = true))
        view.findViewById<View>(R.id.btnAction).performClick()
        waitFor { EDIT_PARTS in backend.bodies }
        assertTrue("edit: ${backend.bodies}", "\"position\":\"Tester\"" in backend.bodies.getValue(EDIT_PARTS))
    }

    @Test
    fun positionsSpecializationsOpenThePickerWhosePickComesBack() {
        // in the app's navigation, once the start has settled on its first screen
        openResume(inApp = true) { AppBoot.screens(it).any { n -> "SearchFragment" in n || n == "MainFragment" } }
        GlobalContext.get().get<CreateResumeCoordinator>().showPosition()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        fun shown(name: String) = host.childFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == name && it.isResumed }?.view
        waitFor({ AppBoot.screens(activity) }) { shown("ResumePositionFragment") != null }
        // A performClick on the specialization field navigates to ResumeSpecializationsFragment
        // inside the same nav host.
        shown("ResumePositionFragment")!!.findViewById<View>(R.id.etSpecialization).performClick()
        waitFor({ AppBoot.screens(activity) }) { shown("ResumeSpecializationsFragment") != null }
        val picker = shown("ResumeSpecializationsFragment")!!
        val list = picker.findViewById<RecyclerView>(R.id.contentRecyclerView)
        // the backend's group opens on a tap and offers its specializations as tags
        waitFor({ backend.requests.takeLast(5) + texts(picker) }) { viewWithText(list, "IT") != null }
        // The click goes to the RecyclerView item that contains the "IT" text, not to the TextView
        // itself. Expanding the group then adds the tag rows the next wait looks for.
        list.findContainingItemView(viewWithText(list, "IT")!!)!!.performClick()
        waitFor({ texts(picker) }) { viewWithText(list, "Android") != null }
        viewWithText(list, "Android")!!.performClick()
        // text in the search field shows the matching specializations instead of the groups
        picker.findViewById<EditText>(R.id.searchEditText).setText("back")
        // Typing "back" switches the list from groups to matching specializations. It passes only
        // when "Backend" is shown and the "IT" group row is gone.
        waitFor({ texts(picker) }) { viewWithText(list, "Backend") != null && viewWithText(list, "IT") == null }
        picker.findViewById<View>(R.id.submitActionButton).performClick()
        waitFor({ AppBoot.screens(activity) }) { shown("ResumePositionFragment") != null }
        val field = shown("ResumePositionFragment")!!.findViewById<EditText>(R.id.etSpecialization)
        // The tag was shown as "Android", but the position form's field reads "android". The pick
        // comes back to the form in lowercase.
        waitFor({ field.text }) { field.text.toString() == "android" }
    }

    @Test
    fun aResumesExperienceOpensInTheEditorByItsPlaceInTheList() {
        openResume(inApp = true) { AppBoot.screens(it).any { n -> "SearchFragment" in n || n == "MainFragment" } }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        fun shown(name: String) = host.childFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == name && it.isResumed }
        host.navController.navigate(R.id.resumeFragment, bundleOf("resumeId" to 7, "vacancyId" to 0))
        waitFor({ AppBoot.screens(activity) }) { shown("ResumeFragment")?.view?.let { "Developer" in texts(it) } == true }
        // The view model is taken from the resumed ResumeFragment instance, so the call below uses
        // that screen's loaded data.
        val viewModel = (shown("ResumeFragment") as ResumeFragment).viewModel
        // A no-op observer keeps the LiveData active while its value is polled. It is never
        // removed, so it lives until the test ends.
        viewModel.workExperience.observeForever { }
        // The resume has two jobs. Waiting for size 2 makes sure position 1 exists before it is
        // clicked.
        waitFor({ viewModel.workExperience.value }) { viewModel.workExperience.value?.size == 2 }
        // the second of the resume's jobs (id 32)
        viewModel.onWorkExperienceClicked(1)
        waitFor({ AppBoot.screens(activity) }) { shown("ResumeExperienceFragment") != null }
        val company = shown("ResumeExperienceFragment")!!.requireView().findViewById<EditText>(R.id.etCompany)
        // The company field is filled asynchronously, so the test waits for "Globex" rather than
        // reading it at once.
        waitFor({ company.text }) { company.text.toString() == "Globex" }
        // its delete asks first, and the sheet's cancel closes the sheet
        shown("ResumeExperienceFragment")!!.requireView().findViewById<View>(R.id.btnDelete).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()
        // AppBoot.touch on the sheet's Cancel text. Right afterwards the dialog must no longer be
        // showing, with no idle in between.
        AppBoot.touch(viewWithText(sheet.window!!.decorView, "Cancel")!!)
        assertFalse(sheet.isShowing)
    }

    @Test
    fun previewShowsTheResumeAndItsButtonRunsTheResumeScreensAction() {
        openResume(inApp = true) { AppBoot.screens(it).any { n -> "SearchFragment" in n || n == "MainFragment" } }
        // the user has hidden the resume (on the site), so it reads as not published
        backend.resumes.published[7] = false
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        fun shown(name: String) = host.childFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == name && it.isResumed }?.view
        host.navController.navigate(R.id.resumeFragment, bundleOf("resumeId" to 7, "vacancyId" to 0))
        waitFor({ AppBoot.screens(activity) }) { shown("ResumeFragment")?.let { "Developer" in texts(it) } == true }
        // nothing built opens the sheet; it takes the flow's data as ResumePreviewDialogFragmentArgs reads it
        host.navController.navigate(R.id.resumePreviewDialogFragment, bundleOf("soltaRaData" to SoltaRaData.Common(7)))
        waitFor({ AppBoot.screens(activity) }) { shown("ResumePreviewDialogFragment")?.let { "Developer" in texts(it) } == true }
        // "Ivan" from the resume's data is shown somewhere in the sheet, which proves it rendered
        // more than the position.
        assertTrue(texts(shown("ResumePreviewDialogFragment")!!).any { "Ivan" in it })
        // not published, the sheet offers to publish it, which the resume screen runs
        backend.bodies.clear()
        click(shown("ResumePreviewDialogFragment")!!, "PUBLISH")
        waitFor { EDIT_PARTS in backend.bodies }
        // The sheet itself does not send the request. The body's "is_published":true shows the
        // resume screen ran the publish action, and the sheet then closes.
        assertTrue("edit: ${backend.bodies}", "\"is_published\":true" in backend.bodies.getValue(EDIT_PARTS))
        waitFor({ AppBoot.screens(activity) }) { shown("ResumePreviewDialogFragment") == null }
    }

    @Test
    fun relocationCitiesPickedInTheSuggesterAreSavedWithThePosition() {
        openResume(inApp = true) { AppBoot.screens(it).any { n -> "SearchFragment" in n || n == "MainFragment" } }
        val coordinator = GlobalContext.get().get<CreateResumeCoordinator>()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        fun shown(name: String) = host.childFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == name && it.isResumed }?.view
        coordinator.showPosition()
        waitFor({ AppBoot.screens(activity) }) { shown("ResumePositionFragment") != null }
        // The suggester is opened with an empty list, so "Novosibirsk" can only appear through the
        // search and the tap.
        coordinator.showRelocationCitiesSuggester(emptyList())
        waitFor({ AppBoot.screens(activity) }) { shown("RelocationCitiesSuggestFragment") != null }
        val picker = shown("RelocationCitiesSuggestFragment")!!
        val list = picker.findViewById<RecyclerView>(R.id.rvContent)
        // Measures with a 0 (unspecified) spec and lays the list out at 1080×1920 before each
        // lookup. A RecyclerView only creates item views during layout, and without it
        // viewWithText would find nothing.
        fun laidOut(text: String): View? { list.measure(0, 0); list.layout(0, 0, 1080, 1920); return viewWithText(list, text) }
        // the typed text brings the backend's regions; a tap adds one and clears the search
        picker.findViewById<EditText>(R.id.etSearch).setText("Novo")
        // "Novo" has to bring the backend's regions into the list. The failure message lists the
        // last three requests and the picker's texts.
        waitFor({ backend.requests.takeLast(3) + texts(picker) }) { laidOut("Novosibirsk") != null }
        list.findContainingItemView(laidOut("Novosibirsk")!!)!!.performClick()
        // After the tap the search field is empty, yet "Novosibirsk" is still found. The row now
        // shows the picked city rather than a search result.
        waitFor({ texts(picker) }) { picker.findViewById<EditText>(R.id.etSearch).text.isEmpty() && laidOut("Novosibirsk") != null }
        picker.findViewById<View>(R.id.button).performClick()
        waitFor({ AppBoot.screens(activity) }) { shown("ResumePositionFragment") != null }
        val view = shown("ResumePositionFragment")!!
        // The picked city comes back to the position form's city field. Only after that does the
        // save carry it.
        waitFor({ texts(view) }) { view.findViewById<EditText>(R.id.etCity).text.toString() == "Novosibirsk" }
        // Cleared so any earlier body is dropped and the check below reads only this save.
        backend.bodies.clear()
        view.findViewById<View>(R.id.btnAction).performClick()
        waitFor { EDIT_PARTS in backend.bodies }
        assertTrue("edit: ${backend.bodies}", "Novosibirsk" in backend.bodies.getValue(EDIT_PARTS))
    }

    @Test
    fun editorsFieldsOpenTheSuggestersTheyListenFor() {
        // CreateResumeCoordinatorImpl's routes from each editor's own node (their ids are also create-by-steps steps)
        openResume(inApp = true) { AppBoot.screens(it).any { n -> "SearchFragment" in n || n == "MainFragment" } }
        val coordinator = GlobalContext.get().get<CreateResumeCoordinator>()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        fun shown(name: String) = host.childFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == name && it.isResumed }?.view
        // Runs the tap, then waits for the named fragment to be resumed in the nav host. Any
        // missing route fails with the current screens in the message.
        fun opens(name: String, tap: () -> Unit) {
            tap()
            waitFor({ AppBoot.screens(activity) }) { shown(name) != null }
        }
        coordinator.showPosition()
        waitFor({ AppBoot.screens(activity) }) { shown("ResumePositionFragment") != null }
        opens("ResumeWorkRegionsFragment") { shown("ResumePositionFragment")!!.findViewById<View>(R.id.etCity).performClick() }
        opens("ResumeCitySuggesterFragment") { click(shown("ResumeWorkRegionsFragment")!!, activity.getString(R.string.resume_create_work_region_add_city)) }
        // popBackStack to resumePositionFragment with inclusive false pops both suggesters and
        // keeps the position form. opens then waits for it to be resumed again.
        opens("ResumePositionFragment") { host.navController.popBackStack(R.id.resumePositionFragment, false) }
        opens("ResumeWantedPositionSuggesterFragment") { shown("ResumePositionFragment")!!.findViewById<View>(R.id.etPosition).performClick() }
        coordinator.showEditGeneralInfo()
        waitFor({ AppBoot.screens(activity) }) { shown("ResumeGeneralInfoFragment") != null }
        opens("ResumeCurrentCitySuggesterFragment") {
            // The general info city field, like the birthday field, is driven by a lone ACTION_UP
            // touch instead of performClick.
            shown("ResumeGeneralInfoFragment")!!.findViewById<View>(R.id.etCity).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        }
        coordinator.showProfessionalSkills()
        waitFor({ AppBoot.screens(activity) }) { shown("ProfessionalSkillsFragment") != null }
        // the search field answers a finger's press and release (not a semantics click)
        opens("ResumeSkillsSuggesterFragment") { press(shown("ProfessionalSkillsFragment")!!, activity.getString(R.string.resume_skills_search)) }
        // the additional info's native language: the suggester's pick comes back to the form
        coordinator.showAdditional()
        waitFor({ AppBoot.screens(activity) }) { shown("ResumeAdditionalFragment") != null }
        // A snapshot of the form's texts before the suggester opens. It lets row pick a language
        // the form is not showing yet.
        val before = texts(shown("ResumeAdditionalFragment")!!)
        opens("NativeLanguageSuggesterFragment") { click(shown("ResumeAdditionalFragment")!!, activity.getString(R.string.language_proficiency_native_language)) }
        val list = shown("NativeLanguageSuggesterFragment")!!.findViewById<RecyclerView>(R.id.rvSuggestResult)
        // a language the form does not show yet
        fun row() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.tvSuggestSearchText) }
            .firstOrNull { it.text.toString() !in before }
        // The list is laid out again on every poll because its rows only exist after layout. The
        // wait ends once some unseen language has a row.
        waitFor({ backend.requests.takeLast(3) }) { list.measure(0, 0); list.layout(0, 0, 1080, 1920); row() != null }
        // The text is read before the tap, because tapping closes the suggester and its rows are
        // gone afterwards.
        val language = row()!!.text.toString()
        row()!!.performClick()
        waitFor({ AppBoot.screens(activity) }) { shown("ResumeAdditionalFragment")?.let { language in texts(it) } == true }
    }

    @Test
    fun additionalInfoEditorSavesTheAboutMeText() {
        openResume()
        val editor = ResumeAdditionalFragment()
        show(editor)
        val save = activity.getString(R.string.button_save)
        // Waiting for the save text makes sure the Compose form has composed. The result posted
        // next would otherwise have no form to show it in.
        waitFor({ texts(editor.requireView()) }) { save in texts(editor.requireView()) }
        // what the about-me editor (NorriLinFragment) hands back shows on the form and is sent
        activity.supportFragmentManager.setFragmentResult("NorriLinFragment", bundleOf("about_text" to "Calm and tidy"))
        waitFor({ texts(editor.requireView()) }) { "Calm and tidy" in texts(editor.requireView()) }
        click(editor.requireView(), save)
        waitFor { EDIT_PARTS in backend.bodies }
        assertTrue("edit: ${backend.bodies}", "Calm and tidy" in backend.bodies.getValue(EDIT_PARTS))
    }

    @Test
    fun portfolioScreenShowsTheNameAndAsksTheDeviceForAFile() {
        openResume()
        // a new entry, as CreateResumeCoordinatorImpl.showPortfolio(null) puts it
        val editor = PortfolioResumeFragment().apply { arguments = bundleOf("id" to -1) }
        show(editor)
        val view = editor.requireView()
        view.findViewById<EditText>(R.id.etName).setText("Site")
        idle()
        // Typing a name sets tvFileName to the same text after idle. "Site" in gives "Site" shown.
        assertTrue(view.findViewById<android.widget.TextView>(R.id.tvFileName).text.toString() == "Site")
        // a new entry has nothing to delete
        assertFalse(view.findViewById<View>(R.id.btnDelete).isShown)
        view.findViewById<View>(R.id.btnSelectFile).performClick()
        // Robolectric records the started activity, so the test reads the intent instead of
        // launching a file picker. A null intent fails the assertion.
        val picker = shadowOf(activity).nextStartedActivityForResult?.intent
        assertTrue("picker: $picker", picker?.action == android.content.Intent.ACTION_GET_CONTENT && picker.type == "*/*")
    }

    @Test
    fun diplomaScreenTakesTheYearFromItsPicker() {
        openResume()
        val editor = DiplomaResumeFragment().apply { arguments = bundleOf("id" to -1) }
        show(editor)
        val year = editor.requireView().findViewById<EditText>(R.id.yearInput)
        // Unlike the birthday field, the year field opens its picker through performClick.
        year.performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        val picker = sheet.findViewById<DatePickerView>(R.id.datePicker)
        // the picker offers years up to this one
        assertTrue("picker year ${picker.year}", picker.year <= Calendar.getInstance().get(Calendar.YEAR))
        sheet.findViewById<View>(R.id.datePickerAction).performClick()
        idle()
        // The confirmed year is written to the field as the bare number, with no day or month.
        assertTrue("year: ${year.text}", year.text.toString() == picker.year.toString())
    }

    @Test
    fun driverLicencesEditorSavesTheTickedClasses() {
        openResume()
        val editor = ResumeDriverLicensesFragment()
        show(editor)
        val view = editor.requireView()
        // the backend's licence classes show as rows; a tap on a row ticks it
        waitFor({ backend.requests.takeLast(5) + texts(view) }) { "C: lorries" in texts(view) }
        val list = view.findViewById<RecyclerView>(R.id.rvContent)
        // The tap goes to the row that contains "C: lorries", and the test expects that class's id
        // 3 as the first element in the saved body.
        list.findContainingItemView(viewWithText(list, "C: lorries")!!)!!.performClick()
        // a tap on the switch's row turns it on, and the saved resume says so
        AppBoot.touch(list.findContainingItemView(viewWithText(list, "I have a driving licence")!!)!!)
        view.findViewById<View>(R.id.btnSave).performClick()
        waitFor { EDIT_PARTS in backend.bodies }
        val body = backend.bodies.getValue(EDIT_PARTS)
        // Checks only the first element of the array: its first field must be "id":3, with no
        // other field before it.
        assertTrue("edit: $body", Regex("\"driver_license_classes\":\\[\\{\"id\":3").containsMatchIn(body))
        assertTrue("edit: $body", "\"has_personal_car\":true" in body)
    }

    @Test
    fun blockedReasonSheetListsTheReasonsAndItsButtonActs() {
        // No openResume here. The Compose screen is mounted on its own, so no backend or resume is
        // involved.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var primaryClicks = 0
        val view = ComposeView(activity).apply {
            setContent {
                ComposeTheme {
                    // One reason, false, a primary handler that counts clicks, and a no-op second
                    // handler.
                    ResumeBlockedReasonScreen(listOf("Contacts in the position"), false, { primaryClicks++ }, {})
                }
            }
        }
        activity.setContentView(view)
        waitFor({ texts(view) }) { "Contacts in the position" in texts(view) }
        click(view, activity.getString(R.string.resume_unavailable_screen_primary_button))
        // Exactly one click reached the primary handler. The semantics click invokes it once.
        assertTrue(primaryClicks == 1)
    }

    @Test
    fun experienceDescriptionEditorHandsTheTrimmedTextBack() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: String? = null
        // the key and field the experience form (ProfileWorkExperienceFragment) listens for
        activity.supportFragmentManager.setFragmentResultListener("AboutExperienceFragment", activity) { _, bundle -> result = bundle.getString("about_text") }
        val editor = AboutExperienceFragment().apply { arguments = bundleOf("text" to "Kotlin") }
        show(editor)
        val field = editor.requireView().findViewById<EditText>(R.id.etAbout)
        assertTrue(field.text.toString() == "Kotlin")
        // Leading and trailing spaces go into the field. Saving must hand back "Kotlin and Java"
        // with both ends trimmed.
        field.setText("  Kotlin and Java  ")
        editor.requireView().findViewById<View>(R.id.btnSave).performClick()
        idle()
        assertTrue("result: $result", result == "Kotlin and Java")
    }

    @Test
    fun aboutSelfEditorHandsEachChangeBack() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: String? = null
        // the key and field the additional info form listens for
        activity.supportFragmentManager.setFragmentResultListener("NorriLinFragment", activity) { _, bundle -> result = bundle.getString("about_text") }
        val editor = NorriLinFragment().apply { arguments = bundleOf("text" to "Calm") }
        show(editor)
        val field = editor.requireView().findViewById<EditText>(R.id.etAbout)
        assertTrue(field.text.toString() == "Calm")
        // No save button is pressed. One setText followed by idle is enough for the editor to post
        // the result.
        field.setText("Calm and tidy")
        idle()
        assertTrue("result: $result", result == "Calm and tidy")
    }

    /**
     * Depth-first search returning the first TextView whose whole text equals [text]. Partial
     * matches do not count, and a view with no match gives null.
     */
    private fun viewWithText(view: View, text: String): View? = when {
        view is android.widget.TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Advances the main looper's clock by 50 ms and runs whatever became due, including posted
     * frames and delayed messages.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Polls for up to 20 s of wall time, idling and sleeping 20 ms each round. The condition is
     * checked once more in the assertion, and state is evaluated only for the failure message,
     * which by default shows the backend's requests.
     */
    private fun waitFor(state: () -> Any? = { backend.requests }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && !condition()) { idle(); Thread.sleep(20) }
        assertTrue("timed out; ${state()}", condition())
    }

    /** The texts the views and Compose content show. */
    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        if (view is android.widget.TextView) out += view.text.toString()
        if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) (0 until view.childCount).forEach { out += texts(view.getChildAt(it)) }
        return out
    }

    /** A finger pressed and lifted on the Compose text [text] (laid out first, as a frame would). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun press(view: View, text: String) {
        // Depth-first search for the first RootForTest in the view tree. The !! below fails if the
        // view holds no Compose content.
        fun root(v: View): RootForTest? = v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun find(n: SemanticsNode): SemanticsNode? =
            n.takeIf { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } } ?: n.children.firstNotNullOfOrNull(::find)
        val root = root(view)!!
        // Measures and lays out the root first, as a frame would. Without that, boundsInRoot could
        // be stale or empty and the touch would miss.
        root.measureAndLayoutForTest()
        val at = requireNotNull(find(root.semanticsOwner.unmergedRootSemanticsNode)) { "no $text to press" }.boundsInRoot.center
        val time = android.os.SystemClock.uptimeMillis()
        (root as View).dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        idle()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
        idle()
    }

    /** Taps the Compose element that shows [text], as a user would. */
    private fun click(view: View, text: String) {
        // Searches the merged semantics tree. A clickable row whose text sits in a child is merged
        // into one node carrying both OnClick and the text.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                ?: node.children.firstNotNullOfOrNull(::find)
        fun root(v: View): RootForTest? = v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        // Uses rootSemanticsNode, the merged tree, whereas texts and press walk the unmerged one.
        val node = requireNotNull(find(root(view)!!.semanticsOwner.rootSemanticsNode)) { "no $text to tap" }
        // Invokes the OnClick action directly, without any touch. The action being null makes !!
        // throw, and idle then runs whatever the click posted.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
