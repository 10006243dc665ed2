package ru.melrivel.app2.features.search.filter

import backend.StandInBackend
import backend.StandInCatalogue
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
 * (SearchFilterActivity with the legacy SearchFilterFragment), the user types a vacancy name and
 * taps "search"; the filter screen closes and the search results are asked for with that query. Its experience
 * row opens the experience choices.
 * Each test has its own sandbox, so the boot is a first start that ends on the search screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.searchfilter"])
class SearchFilterScreenTest : AppTest() {

    @Test
    fun appliedVacancyNameIsTheResultsQuery() {
        val activity = search("kotlin")
        // the rows are the backend's vacancies that the query finds, and only those
        val (found, others) = StandInCatalogue.VACANCIES.partition { StandInCatalogue.matches(it, "kotlin") }.toList().map { it.map { v -> v.title } }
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

    /** The filter's experience row, touched on a 1080x1920 phone (the filter does not scroll), opens the experience choices. */
    @Test
    @Config(instrumentedPackages = ["ru.melrivel.app2.testenv.searchexperience"], qualifiers = "w360dp-h640dp-xxhdpi")
    fun theExperienceRowOpensItsChoices() {
        val filter = openFilter(AppBoot.launch(60_000) { "SearchFragment" in AppBoot.screens(it) })
        AppBoot.touch(filter.findViewById(R.id.experience_parent))
        runUntil(filter) { "WorkExperienceFragment" in AppBoot.screens(filter) }
    }

    /** From the booted app's search screen: the filter's vacancy name typed and applied, then "find". */
    private fun search(name: String): FragmentActivity {
        val activity = AppBoot.launch(60_000) { "SearchFragment" in AppBoot.screens(it) }
        val filter = openFilter(activity)
        filter.findViewById<TextView>(R.id.field_vacancy_name).text = name
        filter.findViewById<View>(R.id.button_search_vacancy).performClick()
        assertTrue("the filter screen stays open", filter.isFinishing)

        activity.findViewById<View>(R.id.btnFindSearch).performClick()
        return activity
    }

    /** The search screen's filter button opens the filter screen. */
    private fun openFilter(activity: FragmentActivity): FragmentActivity {
        activity.findViewById<View>(R.id.filterButton).performClick()
        runUntil(activity) { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SearchFilterActivity::class.java.name, intent.component?.className)
        val filter = Robolectric.buildActivity(SearchFilterActivity::class.java, intent).setup().get()
        runUntil(filter) { filter.findViewById<View>(R.id.button_search_vacancy) != null }
        return filter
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
