package ru.melrivel.app2.features.search.results

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.StandInCatalogue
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

/**
 * Job 5, the legacy filter of a returning user: the results' filter item opens the filter screen, where the
 * experience, a schedule (their choices the search's facets), the sort by date and the region are picked (the region
 * on the location screen, whose address field suggests the map's places: "Kaz" lists Kazan, which the geocoder
 * turns into its region); its "find" closes it, and the main screen's results search again with the filter applied
 * and list only the vacancies that pass it, the newest first. On a 1080x1920 screen, as the layouts are written for
 * (the filter's lower rows take no height on Robolectric's default small screen).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.filterfind"], qualifiers = "w360dp-h640dp-xxhdpi")
class FilterFindTest : AppTest() {

    @Test
    fun theFiltersFindReturnsToTheResultsWithTheFilterApplied() {
        AppBoot.launch(60_000) { "SearchFragment" in AppBoot.screens(it) }
        val main = AppBoot.launch(60_000) { AppBoot.vacancyRows(it) > 0 && "SearchResultFragment" in AppBoot.screens(it) }
        runLaidOut(main, backend) { AppBoot.vacancyRows(main) > 0 }

        AppBoot.touch(AppBoot.menuItem(main, R.id.filter))
        runLaidOut(main, backend) { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SearchFilterActivity::class.java.name, intent.component?.className)
        val filter = Robolectric.buildActivity(SearchFilterActivity::class.java, intent).setup().get()
        runLaidOut(filter, backend) { filter.findViewById<View>(R.id.button_search_vacancy) != null }
        pick(filter, R.id.experience_parent, "1 to 3 years")
        pick(filter, R.id.schedule_selector_parent, "Full day")
        pick(filter, R.id.sort_by_parent, filter.getString(R.string.by_date))
        AppBoot.touch(filter.findViewById(R.id.field_location_name))
        runLaidOut(filter, backend) { filter.findViewById<View>(R.id.location)?.isShown == true }
        AppBoot.touch(filter.findViewById(R.id.location))
        runLaidOut(filter, backend) { filter.findViewById<View>(R.id.field_search)?.isShown == true }
        filter.findViewById<TextView>(R.id.field_search).text = "Kaz"
        AppBoot.touch(shown(filter, "Kazan"))
        runLaidOut(filter, backend) { filter.findViewById<TextView>(R.id.location)?.text?.toString() == "Kazan" }
        AppBoot.touch(filter.findViewById(R.id.button_save))
        runLaidOut(filter, backend) { filter.findViewById<View>(R.id.button_search_vacancy)?.isShown == true }
        AppBoot.touch(filter.findViewById(R.id.button_search_vacancy))
        assertTrue("the filter screen stays open", filter.isFinishing)

        val expected = StandInCatalogue.VACANCIES.filter { it.experienceId == 2 && it.scheduleId == 1 && it.region.id == 1 }
            .sortedByDescending { it.published }.map { it.title }
        // the titles the rows show from the top down: those found, the newest first, and no other
        val titles = StandInCatalogue.VACANCIES.map { it.title }
        fun rows() = main.findViewById<ViewGroup>(R.id.recycler_search_result_vacancy)
            .let { list -> (0 until list.childCount).map(list::getChildAt) }.sortedBy { it.top }.flatMap { AppBoot.texts(it) }.filter { it in titles }.distinct()
        runLaidOut(main, backend) {
            searchBodies(backend).any {
                "\"experience_ids\":[2]" in it && "\"schedule_ids\":[1]" in it && "\"field\":\"date\"" in it && "\"region_id\":1" in it
            } && rows() == expected
        }
        assertTrue(AppBoot.uncaught.toString(), AppBoot.uncaught.isEmpty())
    }

    /** The experience picked, then tapped again on its screen, is dropped: the filter shows "any" and its find searches with no experience. */
    @Test
    fun theExperienceTappedAgainIsDropped() {
        AppBoot.launch(60_000) { "SearchFragment" in AppBoot.screens(it) }
        val main = AppBoot.launch(60_000) { AppBoot.vacancyRows(it) > 0 && "SearchResultFragment" in AppBoot.screens(it) }
        runLaidOut(main, backend) { AppBoot.vacancyRows(main) > 0 }
        AppBoot.touch(AppBoot.menuItem(main, R.id.filter))
        runLaidOut(main, backend) { shadowOf(main).peekNextStartedActivity() != null }
        val filter = Robolectric.buildActivity(SearchFilterActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        runLaidOut(filter, backend) { filter.findViewById<View>(R.id.button_search_vacancy) != null }
        pick(filter, R.id.experience_parent, "1 to 3 years")
        pick(filter, R.id.experience_parent, "1 to 3 years")
        assertEquals(filter.getString(R.string.any), filter.findViewById<TextView>(R.id.experience_value).text.toString())
        // the schedule, picked after, marks the searches made with the experience already dropped
        pick(filter, R.id.schedule_selector_parent, "Full day")
        AppBoot.touch(filter.findViewById(R.id.button_search_vacancy))
        runLaidOut(main, backend) { searchBodies(backend).any { "\"schedule_ids\":[1]" in it } }
        assertEquals(emptyList<String>(), searchBodies(backend).filter { "\"schedule_ids\":[1]" in it && "\"experience_ids\":[" in it })
        assertTrue(AppBoot.uncaught.toString(), AppBoot.uncaught.isEmpty())
    }

    /** A first start's main page, its quick filter "Filters" → Specialization Retail → Show vacancies: the results open and list Retail's vacancies only. */
    @Test
    @Config(instrumentedPackages = ["ru.melrivel.app2.testenv.filtermain"])
    fun theMainPagesFiltersShowTheChosenVacancies() {
        val main = AppBoot.launch(60_000) { "SearchFragment" in AppBoot.screens(it) }
        AppBoot.touch(AppBoot.waitFor { main.findViewById<View>(R.id.filterButton)?.takeIf { it.isShown && it.width > 0 } })
        runLaidOut(main, backend) { shadowOf(main).peekNextStartedActivity() != null }
        val filter = Robolectric.buildActivity(SearchFilterActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        runLaidOut(filter, backend) { filter.findViewById<View>(R.id.button_search_vacancy) != null }
        pick(filter, R.id.specialization_parent, "Retail")
        AppBoot.touch(filter.findViewById(R.id.button_search_vacancy))
        val titles = StandInCatalogue.VACANCIES.map { it.title }
        val retail = StandInCatalogue.VACANCIES.filter { StandInCatalogue.industryId(it) == 21 }.map { it.title }
        fun rows() = AppBoot.texts(main.findViewById(R.id.recycler_search_result_vacancy)).filter { it in titles }
        runLaidOut(main, backend) { searchBodies(backend).any { "\"industry_ids\":[21]" in it } && rows().isNotEmpty() }
        assertTrue(rows().toString(), rows().all { it in retail })
    }

    /** Touches the filter's row [row], then the choice named [choice] on the screen it opens, and goes back. */
    private fun pick(filter: FragmentActivity, row: Int, choice: String) {
        AppBoot.touch(filter.findViewById(row))
        AppBoot.touch(shown(filter, choice))
        filter.onBackPressedDispatcher.onBackPressed()
        runLaidOut(filter, backend) { filter.findViewById<View>(R.id.button_search_vacancy)?.isShown == true }
    }

    /** The shown row named [text] of the list that the filter's screen shows, once it is there. */
    private fun shown(filter: FragmentActivity, text: String): View = AppBoot.waitFor {
        filter.window.decorView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        withText(filter.findViewById(R.id.recycler), text)
    }

    private fun withText(view: View?, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }
}
