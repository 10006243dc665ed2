/*
 * Drives the step-by-step resume creation through the whole app under Robolectric: AppBoot starts
 * it, and Koin's GlobalContext supplies the navigator, router and coordinator that open the flow
 * or jump between its steps. Each action is followed by idleUntil, which polls the main looper
 * until a fragment, a list row or a recorded request appears. The assertions then read the JSON
 * bodies the test backend stored per request path, mostly the request.resume object of the
 * edit-parts call. Fragments are found by simple class name in the fragment tree. Compose screens
 * are read and tapped through their semantics tree rather than through views. A test must boot the
 * app, or sign in, before using the flow, because the Koin lookups and the activity come from that
 * launch.
 */
package ru.melrivel.app2.features.resume.createbysteps

import android.os.Looper
import android.widget.EditText
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.autoresponse6.AutoresponseNavigator
import com.google.gson.JsonParser
import java.time.Duration
import org.junit.After
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.features.resume.createbysteps.domain.entity.CreateResumeRequiredStep
import ru.melrivel.app2.features.resume.createbysteps.domain.entity.toFlowTypeContainer
import ru.melrivel.app2.shared.resume.domain.models.SuccessCreateResumeDialogType
import router.CreateResumeFlowRouterInput
import ru.melrivel.app2.navigation.resume.create.CreateResumeFlowRouterImpl
import ru.melrivel.app2.navigation.root.RootCoordinator
import ru.melrivel.app2.navigation.root.RootCoordinatorImpl
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import backend.StandInAccount
import backend.StandInBackend
import com.facebook.internal.FacebookInitProvider
import org.robolectric.Robolectric
import ru.melrivel.app2.features.authorization.ui.login.activity.LoginActivity

/**
 * The step-by-step resume creation as the app opens it: an edit flow (AutoresponseNavigator.openCreateSoltaRa)
 * shows the root's header over the salary step, and the step's "next" sends the salary of that resume
 * (me/resume/edit_parts.json). A flow without a resume (the root coordinator's common flow) starts at the
 * user-info step, which creates the resume; a user who signed in on the profile tab after a signed-out start finds
 * their own name there. After the salary the flow goes on to the education level step,
 * which lists the levels and sends the one picked. After the experience step the skills step sends the suggested
 * skill picked (edit_parts) and the work-city step the city picked (work_regions/set.json).
 * The autoresponse step, autoresponse on, sends it (me/resume/autoresponse/autocreate.json) and ends on its success sheet.
 * Its own sandbox, as ResumeUpdateJobTest: an earlier class (ImportResumeSheetTest) left Compose's main dispatcher pending,
 * so the step never recomposed from its loading state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.createbysteps"])
class CreateResumeByStepsTest : AppTest() {

    /**
     * Polls for up to 20 seconds of wall-clock time and returns silently on timeout, so callers
     * follow it with checkNotNull or an assertion to fail with a message.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && !done()) {
            // Each round advances the main looper by 50 ms of simulated time, then sleeps 20 ms so
            // work on other threads, such as backend responses, can finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
    }

    /**
     * Searches the fragment tree depth-first through child fragment managers and returns the first
     * resumed fragment whose simple class name matches. A matching fragment that is not resumed is
     * searched into rather than returned.
     */
    private fun find(activity: FragmentActivity, name: String): Fragment? {
        fun walk(fm: FragmentManager): Fragment? = fm.fragments.firstNotNullOfOrNull {
            if (it.javaClass.simpleName == name && it.isResumed) it else walk(it.childFragmentManager)
        }
        return walk(activity.supportFragmentManager)
    }

    /**
     * Waits up to 60 seconds for a search or main screen, then stores a v4 token in AuthStorage,
     * so startup itself runs without that token.
     */
    private fun boot(): FragmentActivity =
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
            .also { GlobalContext.get().get<AuthStorage>().setV4Token("stand-in") }

    @Test
    fun anEditFlowShowsTheSalaryStepAndItsNextSendsTheSalary() {
        val activity = boot()
        // Opens the edit flow for resume 7, the id the sent edit is later checked against.
        GlobalContext.get().get<AutoresponseNavigator>().openCreateSoltaRa(CreateSoltaRaType.Edit(7, null))
        var step: Fragment? = null
        // The lambda assigns step as it polls, so the found fragment stays available after the
        // wait.
        idleUntil { step = find(activity, "CreateResumeSalaryFragment"); step != null }
        checkNotNull(step) { "salary step not shown: ${AppBoot.screens(activity)}" }
        val root = checkNotNull(find(activity, "CreateSoltaRaRootFragment")).requireView()
        val progress = root.findViewById<ProgressBar>(R.id.progressIndicator)
        // The indicator's maximum is polled, not read once, because it may be set after the step
        // fragment appears.
        idleUntil { progress.max == 8 }
        assertEquals(8, progress.max) // the flow's eight steps, the salary the sixth
        // With eight steps, the salary step is expected to show progress 6.
        assertEquals(6, progress.progress)

        val view = step!!.requireView()
        // Salary is typed as text; the sent request must carry it as the number 50000 in
        // salary.from.
        view.findViewById<EditText>(R.id.etSalary).setText("50000")
        view.findViewById<android.view.View>(R.id.button).performClick()
        // Waits for an edit-parts body that mentions the salary key, which tells this request
        // apart from any other edit sent to the same path.
        idleUntil { backend.bodies[StandInBackend.EDIT_PARTS]?.contains("\"salary\"") == true }
        // Parses the stored body and reads its request.resume object.
        val sent = JsonParser.parseString(backend.bodies.getValue(StandInBackend.EDIT_PARTS)).asJsonObject
            .getAsJsonObject("request").getAsJsonObject("resume")
        assertEquals(7, sent.get("id").asInt)
        assertEquals(50000, sent.getAsJsonObject("salary").get("from").asInt)
    }

    @Test
    fun afterTheSalaryTheEducationStepShowsTheLevelsAndSendsThePickedOne() {
        val activity = boot()
        GlobalContext.get().get<AutoresponseNavigator>().openCreateSoltaRa(CreateSoltaRaType.Edit(7, null))
        var salary: Fragment? = null
        idleUntil { salary = find(activity, "CreateResumeSalaryFragment"); salary != null }
        // Presses next without typing a salary, only to reach the following step.
        checkNotNull(salary) { "salary step not shown: ${AppBoot.screens(activity)}" }.requireView()
            .findViewById<android.view.View>(R.id.button).performClick()
        var step: Fragment? = null
        idleUntil { step = find(activity, "CreateResumeEducationLevelStepFragment"); step != null }
        val list = checkNotNull(step) { "education step not shown: ${AppBoot.screens(activity)}" }.requireView()
            .findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvContent)
        // Waits until the list has rows and the third row is bound, since it is tapped next.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 && list.findViewHolderForAdapterPosition(2) != null }
        assertEquals(5, list.adapter!!.itemCount) // the short list of levels (five)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // "Higher", id 3
        idleUntil { backend.bodies[StandInBackend.EDIT_PARTS]?.contains("education_level") == true }
        val sent = JsonParser.parseString(backend.bodies.getValue(StandInBackend.EDIT_PARTS)).asJsonObject
            .getAsJsonObject("request").getAsJsonObject("resume")
        assertEquals(7, sent.get("id").asInt)
        // The picked row's level id arrives as education_level.id.
        assertEquals(3, sent.getAsJsonObject("education_level").get("id").asInt)
    }

    @Test
    fun thePositionStepGoesOnToTheExperienceStepWhichSendsTheChosenExperience() {
        val activity = boot()
        val flow = CreateSoltaRaType.Edit(7, null)
        GlobalContext.get().get<AutoresponseNavigator>().openCreateSoltaRa(flow)
        idleUntil { find(activity, "CreateResumeSalaryFragment") != null }
        // Proceeding from POSITION_STEP, while the salary step is shown, moves the flow straight
        // to what follows the position step.
        GlobalContext.get().get<CreateResumeFlowRouterInput>().proceed(CreateResumeRequiredStep.POSITION_STEP, flow.toFlowTypeContainer())
        var step: Fragment? = null
        idleUntil { step = find(activity, "CreateResumeExperienceStepFragment"); step != null }
        val list = checkNotNull(step) { "experience step not shown: ${AppBoot.screens(activity)}" }.requireView()
            .findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvContent)
        idleUntil { list.findViewHolderForAdapterPosition(3) != null }
        // Tapping the fourth row is expected to send experience_total 2.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick() // "2 года", id 2
        idleUntil { backend.bodies[StandInBackend.EDIT_PARTS]?.contains("experience_total") == true }
        val sent = JsonParser.parseString(backend.bodies.getValue(StandInBackend.EDIT_PARTS)).asJsonObject
            .getAsJsonObject("request").getAsJsonObject("resume")
        assertEquals(2, sent.get("experience_total").asInt)
    }

    @Test
    fun aUserWithoutAResumeGoesFromTheRootThroughEachStepToTheSuccessSheet() {
        // Seeds the profile's birth date so that the user-info step can be filled from the
        // profile.
        backend.profile.birthDate = "1990-05-17"
        // a signed-out start (its v6 me.json answers a guest, which the app keeps) then signs in on the profile tab
        val activity = signedInAfterASignedOutStart()
        (GlobalContext.get().get<RootCoordinator>() as RootCoordinatorImpl).showCreateSoltaRa()
        var step: Fragment? = null
        // Waits until the user-info step shows and its surname field holds the seeded profile
        // surname.
        idleUntil { step = find(activity, "CreateResumeUserInfoFragment"); step?.view?.findViewById<EditText>(R.id.etSurname)?.text?.toString() == "Petrov" }
        val view = checkNotNull(step) { "user-info step not shown: ${AppBoot.screens(activity)}" }.requireView()
        assertEquals("Petrov", view.findViewById<EditText>(R.id.etSurname).text.toString())
        // the profile fills the form but the city: "next" is refused
        view.findViewById<android.view.View>(R.id.abSave).performClick()
        // Waits for the required-field message anywhere in the window's view texts.
        idleUntil { activity.getString(R.string.required_field) in AppBoot.texts(activity.window.decorView) }
        assertTrue(activity.getString(R.string.required_field) in AppBoot.texts(activity.window.decorView))
        // No create request may be sent while a required field is still missing.
        assertTrue(backend.requests.none { "resume/create" in it })
        // Each pick leaves the step, chooses in a suggester and comes back. The relocation region
        // and then the citizenship are chosen before saving.
        pick(activity, R.id.acbRelocation, "CreateResumeRegionSuggesterFragment", "Kazan") // "Kazan", id 1
        pick(activity, R.id.abCitizenship, "CreateResumeCitizenshipSuggesterFragment", "Каз") // the dictionary's id 3
            .requireView().findViewById<android.view.View>(R.id.abSave).performClick()
        // Saving the completed form sends the create request, whose resume carries the surname,
        // region id 1 and citizenship country id 3.
        idleUntil { backend.bodies["/v6/me/resume/create.json"] != null }
        val created = JsonParser.parseString(backend.bodies.getValue("/v6/me/resume/create.json")).asJsonObject
            .getAsJsonObject("request").getAsJsonObject("resume")
        assertEquals("Petrov", created.get("last_name").asString)
        assertEquals(1, created.getAsJsonObject("region").get("id").asInt)
        assertEquals(3, created.getAsJsonObject("citizenship").get("country_id").asInt)

        // From here each step is reached by the flow itself after the previous step sends its
        // data, and every edit must carry the created id 101.
        var screen = step(activity, "CreateResumePositionFragment") // the created resume is 101
        screen.findViewById<EditText>(R.id.etSuggestInput).setText("Android")
        var list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSuggestResult)
        idleUntil { list.findViewHolderForAdapterPosition(1) != null } // the typed text, then the suggestions
        checkNotNull(list.findViewHolderForAdapterPosition(1)) { "no profession suggested" }.itemView.performClick() // "Android developer"
        // edited waits for an edit-parts body holding the chosen text, then returns its resume.
        assertEquals("Android developer", edited("Android developer").get("position").asString)

        list = step(activity, "CreateResumeExperienceStepFragment").findViewById(R.id.rvContent)
        idleUntil { list.findViewHolderForAdapterPosition(3) != null }
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick() // "2 года", id 2
        assertEquals(2, edited("experience_total").get("experience_total").asInt)

        screen = step(activity, "CreateResumeSkillsFragment")
        screen.findViewById<EditText>(R.id.etSearch).setText("Ktor")
        list = screen.findViewById(R.id.rvProfessionalSkills)
        // Waits until the first row uses the suggestion layout, because the list can show rows of
        // other types first.
        idleUntil { list.findViewHolderForAdapterPosition(0)?.itemViewType == R.layout.item_search_suggest }
        checkNotNull(list.findViewHolderForAdapterPosition(0)) { "no skill suggested" }.itemView
            .findViewById<android.view.View>(R.id.tvSuggestSearchText).performClick() // "Ktor", id 7
        val next = screen.findViewById<android.view.View>(R.id.bnNext)
        // next is tapped only once it is shown.
        idleUntil { next.isShown }
        next.performClick()
        assertTrue(edited("Ktor").get("skills").toString().contains("\"id\":7"))

        screen = step(activity, "CreateResumeWorkCityFragment")
        screen.findViewById<EditText>(R.id.etSearch).setText("Kaz")
        list = screen.findViewById(R.id.rvWorkRegions)
        idleUntil { list.findViewHolderForAdapterPosition(0)?.itemViewType == R.layout.item_search_suggest }
        checkNotNull(list.findViewHolderForAdapterPosition(0)) { "no city suggested" }.itemView
            .findViewById<android.view.View>(R.id.tvSuggestSearchText).performClick() // "Kazan", id 1
        // Idles the looper so the city choice is applied before save is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<android.view.View>(R.id.btnSave).performClick()
        // The city goes to the work-regions path, not edit-parts, with the resume id 101 and
        // region id 1.
        idleUntil { backend.bodies[StandInBackend.WORK_REGIONS_SET] != null }
        val regions = JsonParser.parseString(backend.bodies.getValue(StandInBackend.WORK_REGIONS_SET)).asJsonObject
            .getAsJsonObject("request")
        assertEquals(101, regions.get("resume_id").asInt)
        assertTrue(regions.toString(), regions.toString().contains("\"id\":1"))

        screen = step(activity, "CreateResumeSalaryFragment")
        screen.findViewById<EditText>(R.id.etSalary).setText("50000")
        screen.findViewById<android.view.View>(R.id.button).performClick()
        // The salary of 50000 arrives as salary.from in the edit of resume 101.
        assertEquals(50000, edited("\"salary\"").getAsJsonObject("salary").get("from").asInt)

        // the last step with a screen: the level picked, its button publishes the resume
        screen = step(activity, "CreateResumeEducationLevelStepFragment")
        list = screen.findViewById(R.id.rvContent)
        idleUntil { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // "Higher", id 3
        // Idles the looper so the level choice is applied before the button is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<android.view.View>(R.id.abNext).performClick()
        val published = edited("education_level")
        assertEquals(3, published.getAsJsonObject("education_level").get("id").asInt)
        // The same edit that carries the level must also set is_published to true.
        assertTrue(published.toString(), published.get("is_published")?.asBoolean == true)
        var sheet: Fragment? = null
        idleUntil { sheet = find(activity, "SuccessCreateResumeBottomSheetDialog"); sheet != null }
        checkNotNull(sheet) { "success sheet not shown: ${AppBoot.screens(activity)}" }
        // The success sheet's dialogType argument must be AddInformation for the created resume
        // 101.
        assertEquals(SuccessCreateResumeDialogType.AddInformation(101), sheet!!.requireArguments().getParcelable<SuccessCreateResumeDialogType>("dialogType"))
    }

    @Test
    fun theUserInfoStepKeepsTheUsersEditWhenTheAppComesBackAfterItsProcessWasKilled() {
        backend.profile.birthDate = "1990-05-17"
        // Same signed-in start as the full-flow test, so the user-info step fills with the profile
        // surname.
        val activity = signedInAfterASignedOutStart()
        (GlobalContext.get().get<RootCoordinator>() as RootCoordinatorImpl).showCreateSoltaRa()
        fun surname(on: FragmentActivity) = find(on, "CreateResumeUserInfoFragment")?.view?.findViewById<EditText>(R.id.etSurname)
        idleUntil { surname(activity)?.text?.toString() == "Petrov" }
        // Replaces the profile surname with the user's own edit, which must survive the process
        // being killed.
        checkNotNull(surname(activity)) { "user-info step not shown: ${AppBoot.screens(activity)}" }.setText("Sidorov")

        // in the background the system kills the process; the user comes back to the activity made from its saved state
        val saved = android.os.Bundle()
        // The controller of the activity from the latest AppBoot launch.
        val killed = AppBoot.launched
        // Lifecycle order as a device would run it: pause, save the state into the bundle, stop,
        // destroy.
        killed.pause().saveInstanceState(saved).stop().destroy()
        // A new activity of the same class and intent, set up from the saved bundle, plays the
        // activity the system recreates.
        val back = Robolectric.buildActivity(killed.get().javaClass, killed.intent).setup(saved).get() as FragmentActivity
        // A fixed wait rather than a poll: 100 rounds of 50 ms give 5 seconds of simulated time
        // for the restored step to settle.
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        // The restored field must hold the edited surname, not the profile surname it was filled
        // with.
        assertEquals("Sidorov", surname(back)?.text?.toString())
    }

    /**
     * A returning user's signed-out start, then the profile tab's "log in" (LoginActivity) with the seeded user's phone
     * and password, back on the main screen once the tab shows the signed-in profile.
     */
    private fun signedInAfterASignedOutStart(): FragmentActivity {
        // The first launch is the signed-out start and only waits for a search or main screen.
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        // A second launch is used for the rest of the sign-in and must reach MainFragment.
        val app = AppBoot.launch(60_000) { "MainFragment" in AppBoot.screens(it) }
        AppBoot.touch(app.findViewById(R.id.profile_root))
        // runUntil waits, with the backend answering, until the profile tab shows its signed-out
        // screen.
        AppBoot.runUntil(app, backend) { "ProfileUnauthorizedFragment" in AppBoot.screens(app) }
        AppBoot.touch(app.findViewById(R.id.button_login))
        // Registers the Facebook init provider before the login activity is built.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "ru.melrivel.app2.FacebookInitProvider")
        // The login activity is built from the intent the main activity started, not launched by
        // the main activity itself.
        val controller = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val login = controller.get()
        AppBoot.runUntil(login, backend) { "LoginAuthFragment" in AppBoot.screens(login) }
        // Signs in with the seeded account's phone and the backend's password.
        login.findViewById<EditText>(R.id.login).setText(StandInAccount.EXISTING_PHONE)
        login.findViewById<EditText>(R.id.password).setText(StandInBackend.PASSWORD)
        AppBoot.touch(login.findViewById(R.id.button_login))
        AppBoot.runUntil(login, backend) { login.isFinishing }
        controller.pause().stop().destroy() // finished, it goes, as on a device (its nav controller with it)
        // Back on the main activity, waits until the profile tab shows the signed-in profile.
        AppBoot.runUntil(app, backend) { "ProfileFragment" in AppBoot.screens(app) }
        return app
    }

    /** The view of the flow's step [name] once it shows. */
    private fun step(activity: FragmentActivity, name: String): android.view.View {
        var step: Fragment? = null
        // Waits until the fragment has both appeared and created its view.
        idleUntil { step = find(activity, name); step?.view != null }
        return checkNotNull(step?.view) { "$name not shown: ${AppBoot.screens(activity)}" }
    }

    /** The resume of the edit (v4 edit parts) holding [marker], once sent: always the created resume 101. */
    private fun edited(marker: String): com.google.gson.JsonObject {
        // The marker picks out the wanted edit among all edits sent to the same path.
        idleUntil { backend.bodies[StandInBackend.EDIT_PARTS]?.contains(marker) == true }
        val resume = JsonParser.parseString(checkNotNull(backend.bodies[StandInBackend.EDIT_PARTS]) { "no edit sent" }).asJsonObject
            .getAsJsonObject("request").getAsJsonObject("resume")
        // The marker is checked again on the resume itself so that a failure prints what was sent.
        assertTrue(resume.toString(), resume.toString().contains(marker))
        // Every edit in this flow must target the created resume 101.
        assertEquals(101, resume.get("id").asInt)
        return resume
    }

    /** Taps [field] of the step, types [query] into its suggester and picks the first suggestion: the step again. */
    private fun pick(activity: FragmentActivity, field: Int, suggester: String, query: String): Fragment {
        // Taps the field on the user-info step, which opens the suggester screen.
        checkNotNull(find(activity, "CreateResumeUserInfoFragment")).requireView().findViewById<android.view.View>(field).performClick()
        var screen: Fragment? = null
        idleUntil { screen = find(activity, suggester); screen != null }
        val view = checkNotNull(screen) { "$suggester not shown: ${AppBoot.screens(activity)}" }.requireView()
        view.findViewById<EditText>(R.id.etSuggestInput).setText(query)
        val list = view.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSuggestResult)
        // Waits for the first suggestion row, which is the one picked.
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        checkNotNull(list.findViewHolderForAdapterPosition(0)) { "no suggestions for $query" }.itemView
            .findViewById<android.view.View>(R.id.tvSuggestSearchText).performClick()
        // Picking a suggestion returns to the user-info step, and its fragment is returned for the
        // next action.
        idleUntil { find(activity, "CreateResumeUserInfoFragment") != null }
        return checkNotNull(find(activity, "CreateResumeUserInfoFragment")) { "back not on the step: ${AppBoot.screens(activity)}" }
    }

    @Test
    fun theVisibilityChooserPublishesThePickedLevelWithTheChosenVisibility() {
        val activity = boot()
        val flow = CreateSoltaRaType.Edit(7, null)
        GlobalContext.get().get<AutoresponseNavigator>().openCreateSoltaRa(flow)
        idleUntil { find(activity, "CreateResumeSalaryFragment") != null }
        // Proceeding from SALARY_STEP moves the edit flow of resume 7 to the education level step.
        GlobalContext.get().get<CreateResumeFlowRouterInput>().proceed(CreateResumeRequiredStep.SALARY_STEP, flow.toFlowTypeContainer())
        var step: Fragment? = null
        idleUntil { step = find(activity, "CreateResumeEducationLevelStepFragment"); step != null }
        val list = checkNotNull(step) { "education step not shown: ${AppBoot.screens(activity)}" }.requireView()
            .findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvContent)
        idleUntil { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // "Higher", id 3
        // The level is sent before the chooser opens, so the published edit can be checked to keep
        // it.
        idleUntil { backend.bodies[StandInBackend.EDIT_PARTS]?.contains("education_level") == true }
        // the step's visibility block opens the chooser (onAdditionalInfoClick), under the step's button title
        GlobalContext.get().get<CreateResumeFlowRouterInput>().openChooser("Publish")
        var sheet: Fragment? = null
        // Waits until the sheet's Compose content shows the Publish title.
        idleUntil { sheet = find(activity, "ResumeVisibilityBottomSheetDialog"); sheet?.view?.let { composeTexts(it).contains("Publish") } == true }
        val view = checkNotNull(sheet) { "chooser not shown: ${AppBoot.screens(activity)}" }.requireView()
        // Chooses the registered-users option by its visible caption text.
        clickText(view, activity.getString(R.string.visibility_registred_users_caption))
        // Idles the looper so the choice is applied before Publish is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        clickText(view, "Publish")
        // Waits for an edit whose body contains the registered visibility value.
        idleUntil { backend.bodies[StandInBackend.EDIT_PARTS]?.contains("\"registered\"") == true }
        val sent = JsonParser.parseString(backend.bodies.getValue(StandInBackend.EDIT_PARTS)).asJsonObject
            .getAsJsonObject("request").getAsJsonObject("resume")
        assertEquals("registered", sent.get("visibility").asString)
        assertEquals(3, sent.getAsJsonObject("education_level").get("id").asInt)
        idleUntil { find(activity, "SuccessCreateResumeBottomSheetDialog") != null }
        assertTrue(find(activity, "SuccessCreateResumeBottomSheetDialog") != null) // published: the resume-created sheet
    }

    @Test
    fun theAutoresponseStepTurnsAutoresponseOnAndEndsOnItsSuccessSheet() {
        val activity = boot()
        GlobalContext.get().get<AutoresponseNavigator>().openCreateSoltaRa(CreateSoltaRaType.Edit(7, null))
        idleUntil { find(activity, "CreateResumeSalaryFragment") != null }
        (GlobalContext.get().get<CreateResumeFlowRouterInput>() as CreateResumeFlowRouterImpl).navigate(R.id.createResumeAutoresponseStepFragment)
        var step: Fragment? = null
        val title = activity.getString(R.string.create_resume_button_title_continue) // the edit flow's button
        // Waits until the step's Compose content shows the continue title, the button tapped
        // later.
        idleUntil { step = find(activity, "CreateResumeAutoresponseStepFragment"); step?.view?.let { composeTexts(it).contains(title) } == true }
        val view = checkNotNull(step) { "autoresponse step not shown: ${AppBoot.screens(activity)}" }.requireView()
        assertTrue(composeTexts(view).toString(), composeTexts(view).contains(activity.getString(R.string.create_resume_autoresponse_checkbox_title)))
        // Turning the checkbox off and on again leaves autoresponse on when the step is continued.
        toggle(view) // off
        toggle(view) // and on again
        clickText(view, title)
        // Matches on the end of the recorded path, so the key need only end with the autoresponse
        // create path.
        idleUntil { backend.bodies.keys.any { it.endsWith(StandInBackend.AUTORESPONSE_CREATE) } }
        val sent = JsonParser.parseString(backend.bodies.entries.first { it.key.endsWith(StandInBackend.AUTORESPONSE_CREATE) }.value).asJsonObject
        // The autoresponse filter must name resume 7 as the first resume id.
        assertEquals(7, sent.getAsJsonObject("request").getAsJsonObject("filter").getAsJsonArray("resume_ids")[0].asInt)
        // The resume edit must also turn autoresponse on for that resume.
        assertTrue(backend.bodies.getValue(StandInBackend.EDIT_PARTS).contains("\"is_enabled_autoresponse\":true"))
        idleUntil { find(activity, "SuccessCreateAutoresponseBottomSheetDialogFragment") != null }
        assertTrue(AppBoot.screens(activity).toString(), find(activity, "SuccessCreateAutoresponseBottomSheetDialogFragment") != null)
    }

    /** Taps the step's autoresponse checkbox. */
    private fun toggle(view: android.view.View) {
        // Returns the first node, depth-first, that has a toggleable state.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } ?: node.children.firstNotNullOfOrNull(::find)
        // Invokes the node's OnClick semantics action directly instead of sending a touch event.
        requireNotNull(find(root(view)!!.semanticsOwner.rootSemanticsNode)) { "no checkbox" }.config[SemanticsActions.OnClick].action!!.invoke()
        // Advances 100 ms so the checkbox is redrawn with the new value before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the box redrawn with the new value
    }

    /**
     * Collects every Text semantics value depth-first, and returns an empty list when the view
     * tree has no Compose root.
     */
    private fun composeTexts(view: android.view.View): List<String> = root(view)?.semanticsOwner?.rootSemanticsNode?.let { node ->
        val out = mutableListOf<String>()
        fun walk(n: SemanticsNode) { n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }; n.children.forEach(::walk) }
        walk(node); out
    }.orEmpty()

    /**
     * Returns the first view, depth-first, that is a Compose test root.
     */
    private fun root(v: android.view.View): RootForTest? =
        v as? RootForTest ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /** Taps the Compose element that shows [text]. */
    private fun clickText(view: android.view.View, text: String) {
        // Matches only a clickable node whose own text equals the given text exactly.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                ?: node.children.firstNotNullOfOrNull(::find)
        // Invokes the matched node's OnClick action. The failure message lists all texts found on
        // the screen.
        requireNotNull(find(root(view)!!.semanticsOwner.rootSemanticsNode)) { "no $text to tap: ${composeTexts(view)}" }.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
