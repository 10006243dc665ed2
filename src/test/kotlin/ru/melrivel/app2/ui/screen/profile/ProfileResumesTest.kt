package ru.melrivel.app2.ui.screen.profile

import android.os.Looper
import android.os.SystemClock
import android.view.ViewConfiguration
import java.time.Duration
import java.util.Calendar
import kotlin.math.abs
import org.robolectric.Shadows.shadowOf
import android.view.MotionEvent
import backend.StandInResumes
import ru.melrivel.app2.components.dateformatter.DateFormatter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.shadows.ShadowDialog
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppBoot.texts
import ru.melrivel.app2.testenv.AppBoot.waitFor
import ru.melrivel.app2.testenv.AppTest

/**
 * Job 10 from the profile tab, for a signed-in returning user: the profile lists the user's resumes
 * (v3 resume, with the counts of v5 me/resumes/statistics.json); a row's views open who viewed the
 * resume (v3 resume/{id}/views-history), and its vacancies the vacancies suitable for it (the search
 * by the resume's statistics). Its own sandbox, as ProfileTabTest's, on a 1080x1920 phone (the profile does not scroll).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.profileresumes"], qualifiers = "w360dp-h640dp-xxhdpi")
class ProfileResumesTest : AppTest() {

    @Test
    fun theProfileListsTheResumesAndARowOpensItsViewsAndSuitableVacancies() {
        val activity = signedInProfile()

        // Resume 7's row: its position and the counts of its statistics (2 views, 3 responses, the search's total)
        AppBoot.runUntil(activity, backend) { firstRow(activity) != null }
        val row = firstRow(activity)!!
        assertEquals("Developer", row.findViewById<TextView>(R.id.vacancy_name).text.toString())
        val total = JsonParser.parseString(StandInBackend.search("""{"request":{"query":"Developer","limit":1,"location":{"region_id":3}}}""")).asJsonObject
            .getAsJsonObject("response").get("total").asInt
        assertEquals(listOf("2", "3", "$total"), listOf(R.id.resume_views_count, R.id.resume_feedback_count, R.id.resume_portfolio_count)
            .map { row.findViewById<TextView>(it).text.toString() })
        assertTrue(backend.requests.containsAll(listOf("GET /api/v3/resume", "POST /v5/me/resumes/statistics.json")))

        // Its views: the company that viewed it with its branch, and a viewer not signed in; the row marks its new views until they are seen
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.new_views).visibility)
        AppBoot.touch(row.findViewById(R.id.views_info))
        AppBoot.runUntil(activity, backend) { shown(activity, "CvViewsFragment")?.view?.let { v -> texts(v).any { "City Transit" in it } } == true }
        val views = shown(activity, "CvViewsFragment")!!.requireView()
        assertTrue(texts(views).containsAll(listOf("City Transit · Head office", activity.getString(R.string.unathorized_user))))
        assertTrue(backend.requests.contains("GET /api/v3/resume/7/views-history"))

        // Back on the profile, its vacancies: the search asks for the resume's position and the list shows what it finds (its first vacancy's title and company)
        // the system back
        activity.onBackPressedDispatcher.onBackPressed()
        val before = backend.requests.size
        AppBoot.runUntil(activity, backend) { firstRow(activity)?.findViewById<View>(R.id.new_views)?.visibility == View.GONE }
        AppBoot.touch(firstRow(activity)!!.findViewById(R.id.vacancies_info))
        val asked = waitFor { backend.requests.drop(before).firstOrNull { it.endsWith("/vacancies/search_with_similar.json") } }
        val search = backend.bodies.getValue(asked.substringAfter(" "))
        assertEquals("Developer", JsonParser.parseString(search).asJsonObject.getAsJsonObject("request").get("query").asString)
        val found = JsonParser.parseString(StandInBackend.search(search)).asJsonObject.getAsJsonObject("response").getAsJsonArray("vacancies")
        check(found.size() > 0) { "the stand-in finds nothing for $search" }
        val first = found[0].asJsonObject.let { listOf(it.get("title").asString, it.getAsJsonObject("company").get("name").asString) }
        val suitable = { shown(activity, "SuitableResultListFragment")?.view?.let { texts(it) }.orEmpty() }
        runCatching { waitFor { suitable().takeIf { it.containsAll(first) } } }.onFailure { throw AssertionError("$first not in ${suitable()}") }
    }

    @Test
    fun theExperienceEditorRefusesEmptyFieldsThenSavesTheSuggestersAndWheelsPicks() {
        val activity = signedInProfile()
        AppBoot.runUntil(activity, backend) { firstRow(activity) != null }
        // the row's card (the view the item binds its tap to)
        AppBoot.touch(firstRow(activity)!!.findViewById(R.id.root))
        AppBoot.runUntil(activity, backend) { shown(activity, "ResumeFragment")?.view?.let { "Developer" in composeTexts(it) } == true }
        clickText(shown(activity, "ResumeFragment")!!.requireView(), "Work experience")
        AppBoot.runUntil(activity, backend) { shown(activity, "ResumeExperienceFragment")?.view?.findViewById<View>(R.id.btnContinue)?.isShown == true }
        // the editor's view (made anew each time the editor comes back from a suggester)
        val editorView = { shown(activity, "ResumeExperienceFragment")!!.requireView() }
        var editor = editorView()
        val before = backend.requests.size

        // A new entry saved empty: its required fields are marked and nothing is sent
        AppBoot.touch(editor.findViewById(R.id.btnContinue))
        AppBoot.runUntil(activity, backend) { editor.findViewById<TextInputLayout>(R.id.tilCompany).error != null }
        assertTrue(listOf(R.id.tilPosition, R.id.tilCity, R.id.tilStartWork).all { editor.findViewById<TextInputLayout>(it).error != null })
        assertTrue(backend.requests.drop(before).none { it.endsWith(StandInBackend.EDIT_PARTS) })

        // Each field's suggester: the text typed asks the backend, a suggestion picked comes back to the field
        fun pick(field: Int, screen: String, typed: String, suggestion: String) {
            touch(editor.findViewById(field))
            AppBoot.runUntil(activity, backend) { shown(activity, screen)?.view != null }
            val suggester = shown(activity, screen)!!.requireView()
            suggester.findViewById<EditText>(R.id.etSuggestInput).setText(typed)
            val list = suggester.findViewById<RecyclerView>(R.id.rvSuggestResult)
            AppBoot.runUntil(activity, backend) { viewWithText(list, suggestion) != null }
            list.findContainingItemView(viewWithText(list, suggestion)!!)!!.performClick()
            AppBoot.runUntil(activity, backend) { shown(activity, "ResumeExperienceFragment")?.view != null }
            editor = editorView()
        }
        pick(R.id.etCompany, "ExperienceBriveTorFragment", "Pixel", "Pixel Labs")
        assertTrue(backend.requests.drop(before).contains("POST " + StandInBackend.COMPANY_SUGGEST))
        pick(R.id.etPosition, "ExperiencePositionSuggesterFragment", "Android", "Android developer")
        pick(R.id.etCity, "ExperienceCitySuggesterFragment", "Kaz", "Kazan")
        assertEquals(listOf("Pixel Labs", "Android developer", "Kazan"), listOf(R.id.etCompany, R.id.etPosition, R.id.etCity)
            .map { editor.findViewById<EditText>(it).text.toString() })

        // The dates on their sheets' month and year wheels (the start's sheet opens on this month): the start two years back, then three
        // months towards mid-year; the end (its sheet opens on the start) a year on
        val now = Calendar.getInstance()
        val monthSteps = if (now.get(Calendar.MONTH) < 6) 3 else -3
        val month = now.get(Calendar.MONTH) + monthSteps + 1
        for ((field, drags) in listOf(R.id.etStartWork to listOf(1 to -2, 0 to monthSteps), R.id.etEndWork to listOf(1 to 1))) {
            touch(editor.findViewById(field))
            val sheet = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
            val picker = sheet.findViewById<ViewGroup>(R.id.datePicker)
            val wheels = (0 until picker.childCount).map { picker.getChildAt(it) }.filter { it.isShown }
            assertEquals(2, wheels.size)
            for ((wheel, steps) in drags) drag(wheels[wheel], steps)
            AppBoot.touch(sheet.findViewById(R.id.datePickerAction))
            AppBoot.runUntil(activity, backend) { editor.findViewById<EditText>(field).text.isNotEmpty() }
        }
        AppBoot.touch(editor.findViewById(R.id.btnContinue))
        AppBoot.runUntil(activity, backend) { backend.requests.drop(before).any { it.endsWith(StandInBackend.EDIT_PARTS) } }
        val body = backend.bodies.getValue(StandInBackend.EDIT_PARTS)
        val entry = JsonParser.parseString(body).asJsonObject.getAsJsonObject("request").getAsJsonObject("resume").getAsJsonArray("experiences")
            .map { it.asJsonObject }.single { it.get("company_name").asString == "Pixel Labs" }
        assertEquals(listOf("Pixel Labs", "Android developer", "Kazan"), listOf("company_name", "position", "city").map { entry.get(it).asString })
        assertEquals(listOf(-2, -1).map { "%d-%02d-01".format(now.get(Calendar.YEAR) + it, month) }, listOf("started_at", "finished_at").map { entry.get(it).asString })
    }

    /**
     * A finger pressed on the middle of the wheel [wheel] and moved slowly [steps] rows up (a positive count, to the later values) or
     * down, then lifted where it stopped: the events go to the sheet's window root, so a wheel of no width takes none.
     */
    private fun drag(wheel: View, steps: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        check(wheel.isShown && wheel.width > 0 && wheel.height > 0) { "$wheel is not shown with a size" }
        val root = wheel.rootView
        val at = IntArray(2).also { wheel.getLocationInWindow(it) }
        val rootAt = IntArray(2).also { root.getLocationInWindow(it) }
        val x = at[0] - rootAt[0] + wheel.width / 2f
        val from = at[1] - rootAt[1] + wheel.height / 2f
        // the wheel shows three rows; the move starts counting once past the touch slop
        val slop = ViewConfiguration.get(wheel.context).scaledTouchSlop + 1f
        val row = wheel.height / 3f
        val direction = if (steps > 0) -1 else 1
        val down = SystemClock.uptimeMillis()
        var time = down
        root.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_DOWN, x, from, 0))
        val ys = listOf(from + direction * slop) + (1..abs(steps) * 4).map { from + direction * (slop + it * row / 4) }
        for (y in ys) { time += 100; root.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_MOVE, x, y, 0)) }
        time += 1_000
        root.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_UP, x, ys.last(), 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** A returning user signed in (as LoginActivity leaves it) taps the profile tab. */
    private fun signedInProfile(): FragmentActivity {
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val activity = AppBoot.launch(60_000) { "MainFragment" in AppBoot.screens(it) }
        GlobalContext.get().get<AuthManager>().saveAuthInfo(DataAuthInfo(42, DataApiV3Token("stand-in", 3600, "stand-in"), "stand-in")).subscribe()
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        activity.findViewById<View>(R.id.profile_root).performClick()
        return activity
    }

    private fun firstRow(activity: FragmentActivity) =
        shown(activity, "ProfileFragment")?.view?.findViewById<RecyclerView>(R.id.recycler_resume)?.getChildAt(0)

    /** A finger lifted on [view] (the editor's fields open their pickers on touch). */
    private fun touch(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    private fun viewWithText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    /** The texts the Compose content under [view] shows. */
    private fun composeTexts(view: View): List<String> = root(view)?.semanticsOwner?.unmergedRootSemanticsNode?.let { node ->
        val out = mutableListOf<String>()
        fun walk(n: SemanticsNode) { n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }; n.children.forEach(::walk) }
        walk(node); out
    }.orEmpty()

    private fun root(v: View): RootForTest? = v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /** A finger down and up at the centre of the Compose element that shows [text], dispatched to its window's root. */
    private fun touchText(view: View, text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } ?: node.children.firstNotNullOfOrNull(::find)
        val at = requireNotNull(find(root(view)!!.semanticsOwner.rootSemanticsNode)) { "no $text to touch" }.boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
    }

    /** Taps the Compose element that shows [text]. */
    private fun clickText(view: View, text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                ?: node.children.firstNotNullOfOrNull(::find)
        requireNotNull(find(root(view)!!.semanticsOwner.rootSemanticsNode)) { "no $text to tap" }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The resumed fragment named [name] in any of the activity's nav hosts. */
    private fun shown(activity: FragmentActivity, name: String): Fragment? {
        fun find(fm: FragmentManager): Fragment? = fm.fragments.firstNotNullOfOrNull { f ->
            f.takeIf { it.javaClass.simpleName == name && it.isResumed } ?: find(f.childFragmentManager)
        }
        return find(activity.supportFragmentManager)
    }
}
