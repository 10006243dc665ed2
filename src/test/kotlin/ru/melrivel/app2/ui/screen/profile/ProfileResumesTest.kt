package ru.melrivel.app2.ui.screen.profile

import android.os.SystemClock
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

        // Its views: the company that viewed it with its branch, and a viewer not signed in
        AppBoot.touch(row.findViewById(R.id.views_info))
        AppBoot.runUntil(activity, backend) { shown(activity, "CvViewsFragment")?.view?.let { v -> texts(v).any { "City Transit" in it } } == true }
        val views = shown(activity, "CvViewsFragment")!!.requireView()
        assertTrue(texts(views).containsAll(listOf("Colored company info: City Transit Head office", "Unathorized user")))
        assertTrue(backend.requests.contains("GET /api/v3/resume/7/views-history"))

        // Back on the profile, its vacancies: the search asks for the resume's position and the list shows what it finds (its first vacancy's title and company)
        // the system back
        activity.onBackPressedDispatcher.onBackPressed()
        val before = backend.requests.size
        AppBoot.runUntil(activity, backend) { firstRow(activity) != null }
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
    fun theExperienceEditorRefusesEmptyFieldsThenSavesTheSuggestersPicks() {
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

        // The dates from their pickers (as they open), then the entry is saved with the picks
        for (field in listOf(R.id.etStartWork, R.id.etEndWork)) {
            touch(editor.findViewById(field))
            val sheet = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
            sheet.findViewById<View>(R.id.datePickerAction).performClick()
            AppBoot.runUntil(activity, backend) { editor.findViewById<EditText>(field).text.isNotEmpty() }
        }
        AppBoot.touch(editor.findViewById(R.id.btnContinue))
        AppBoot.runUntil(activity, backend) { backend.requests.drop(before).any { it.endsWith(StandInBackend.EDIT_PARTS) } }
        val body = backend.bodies.getValue(StandInBackend.EDIT_PARTS)
        assertTrue(body, listOf("Pixel Labs", "Android developer", "Kazan").all { it in body })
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
