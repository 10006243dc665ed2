package ru.melrivel.app2.features.search.filter

import backend.StandInBackend
import backend.StandInCatalogue
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonParser
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import ru.melrivel.app2.ui.screen.search_filter.activity.SearchFilterActivity
import java.time.Duration

/**
 * Job 5, the search filter: the search screen's filter button opens the filter screen
 * (SearchFilterActivity with the legacy SearchFilterFragment), the user types a vacancy name, picks a salary
 * among the choices the backend's salary limits give (v3 salaryLimits) and taps "search"; the filter screen closes
 * and the search results are asked for with that query.
 * Each test has its own sandbox, so the boot is a first start that ends on the search screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.searchfilter"])
class SearchFilterScreenTest : AppTest() {

    /** "Vacancy name" suggests the professions whose words the typed part starts (v3 professions); the one picked is the query. */
    @Test
    fun appliedVacancyNameIsTheResultsQuery() {
        val activity = search("Android developer", typed = "Andr")
        // the rows are the backend's vacancies that the query finds, and only those
        val (found, others) = StandInCatalogue.VACANCIES.partition { StandInCatalogue.matches(it, "Android developer") }.toList().map { it.map { v -> v.title } }
        runUntil(activity) { found.first() in AppBoot.texts(activity.findViewById(R.id.recycler_search_result_vacancy)) }
        assertTrue(AppBoot.texts(activity.findViewById(R.id.recycler_search_result_vacancy)).none { it in others })
    }

    /** A vacancy name that no vacancy has: the results screen shows its empty state instead of the list. */
    @Test
    @Config(instrumentedPackages = ["ru.melrivel.app2.testenv.searchnothing"])
    fun aNameThatNothingMatchesShowsTheEmptyList() {
        val activity = search("xylophonist")
        runUntil(activity) { synchronized(backend.bodies) { backend.bodies.any { (path, body) -> StandInBackend.SEARCHES.any(path::endsWith) && "xylophonist" in body } } }
        runUntil(activity) { activity.findViewById<View>(R.id.recycler_search_result_vacancy)?.isShown == false }
        assertTrue(activity.findViewById<View>(R.id.layout_empty_list).isShown)
        assertEquals(0, AppBoot.vacancyRows(activity))
    }

    /** The search screen's quick filter "Work remotely" opens the results with the remote vacancies (of the city) only. */
    @Test
    @Config(instrumentedPackages = ["ru.melrivel.app2.testenv.quickremote"])
    fun workRemotelyOpensOnlyRemoteVacancies() {
        val activity = AppBoot.launch(60_000) { "SearchFragment" in AppBoot.screens(it) }
        quickFilter(activity, activity.getString(R.string.work_remotely_item_title))
        assertOnly(activity, "\"schedule_ids\":[6]") { it.scheduleId == 6 && it.region.id == 3 }
    }

    /** The search screen's city (Moscow) changed to Kazan: the results it opens list Kazan's vacancies only. */
    @Test
    @Config(instrumentedPackages = ["ru.melrivel.app2.testenv.quickcity"])
    fun theCityKazanOpensOnlyKazansVacancies() {
        val activity = AppBoot.launch(60_000) { "SearchFragment" in AppBoot.screens(it) }
        quickFilter(activity, "Москва")
        runUntil(activity) { "QuickFilterRegionSuggestFragment" in AppBoot.screens(activity) }
        val typed = AppBoot.waitFor { shown(activity.window.decorView, EditText::class.java) { true } }
        typed.setText("Kaz")
        val kazan = AppBoot.waitFor { shown(activity.window.decorView, TextView::class.java) { it.text.toString() == "Kazan" } }
        AppBoot.touch(kazan)
        assertOnly(activity, "\"region_id\":1") { it.region.id == 1 }
    }

    /** Touches the search screen's quick filter named [title]. */
    private fun quickFilter(activity: FragmentActivity, title: String) {
        val chip = AppBoot.waitFor {
            activity.window.decorView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            shown(activity.findViewById(R.id.filtersList), TextView::class.java) { it.text.toString() == title }
        }
        AppBoot.touch(chip)
    }

    /** The results' v4 search carries [sent], and its rows are the backend's vacancies that [pass], and only those. */
    private fun assertOnly(activity: FragmentActivity, sent: String, pass: (StandInCatalogue.Vacancy) -> Boolean) {
        val (found, others) = StandInCatalogue.VACANCIES.partition(pass).toList().map { it.map { v -> v.title } }
        runUntil(activity) {
            synchronized(backend.bodies) { backend.bodies.any { (path, body) -> path.endsWith("/v4/vacancies/search.json") && sent in body } } &&
                AppBoot.texts(activity.findViewById(R.id.recycler_search_result_vacancy)).containsAll(found)
        }
        assertTrue(AppBoot.texts(activity.findViewById(R.id.recycler_search_result_vacancy)).none { it in others })
    }

    private fun <T : View> shown(view: View?, type: Class<T>, test: (T) -> Boolean): T? = when {
        type.isInstance(view) && view!!.isShown && test(type.cast(view)) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), type, test) }
        else -> null
    }

    /** From the booted app's search screen: the filter's vacancy name typed (or [typed] in part and its suggestion [name] picked) and applied; Show vacancies opens the results. */
    private fun search(name: String, typed: String? = null): FragmentActivity {
        val activity = AppBoot.launch(60_000) { "SearchFragment" in AppBoot.screens(it) }
        AppBoot.touch(activity.findViewById(R.id.filterButton))
        runUntil(activity) { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SearchFilterActivity::class.java.name, intent.component?.className)

        val filter = Robolectric.buildActivity(SearchFilterActivity::class.java, intent).setup().get()
        runUntil(filter) { filter.findViewById<View>(R.id.button_search_vacancy) != null }
        if (typed == null) filter.findViewById<TextView>(R.id.field_vacancy_name).text = name
        else {
            AppBoot.touch(filter.findViewById(R.id.field_vacancy_name))
            runUntil(filter) { "SuggestProfessionFragment" in AppBoot.screens(filter) }
            filter.findViewById<EditText>(R.id.field_search).setText(typed)
            runUntil(filter) { shown(filter.findViewById(R.id.recycler), TextView::class.java) { it.text.toString() == name } != null }
            AppBoot.touch(shown(filter.findViewById(R.id.recycler), TextView::class.java) { it.text.toString() == name }!!)
            runUntil(filter) { filter.findViewById<TextView>(R.id.field_vacancy_name)?.text?.toString() == name }
            assertTrue(backend.requests.contains("GET " + StandInBackend.PROFESSIONS))
        }
        // The salary field's choices: "not chosen", then the backend's limits; the one touched fills the field
        val limits = JsonParser.parseString(StandInCatalogue.salaryLimits()).asJsonObject.getAsJsonArray("response").map { it.asJsonObject }
        runUntil(filter) { backend.requests.contains("GET " + StandInBackend.SALARY_LIMITS) }
        val choices = AppBoot.waitFor {
            val shown = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
            if (shown == null) AppBoot.touch(filter.findViewById(R.id.field_salary_from)) // the field takes touches once the limits are loaded
            shown?.listView?.takeIf { it.childCount > 1 }
        }
        assertEquals(limits.map { it.get("limitString").asString }, (1 until choices.adapter.count).map { choices.adapter.getItem(it).toString() })
        AppBoot.touch(choices.getChildAt(1))
        runUntil(filter) { filter.findViewById<TextView>(R.id.field_salary_from).text.toString() == limits[0].get("limitDigit").asString }
        AppBoot.touch(filter.findViewById(R.id.button_search_vacancy))
        assertTrue("the filter screen stays open", filter.isFinishing)
        return activity
    }

    private fun runUntil(activity: FragmentActivity, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.window.decorView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            Thread.sleep(50)
        }
        assertTrue("not reached; screens: ${AppBoot.screens(activity)}; asked: ${backend.requests}", done())
    }
}
