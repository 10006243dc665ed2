package ru.melrivel.app2.features.search.results

import android.view.View
import android.widget.TextView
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
 * Job 5, the legacy filter of a returning user: the results' filter item opens the filter screen;
 * its "find" closes it, and the main screen's results search again with the filter applied.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.filterfind"])
class FilterFindTest : AppTest() {

    @Test
    fun theFiltersFindReturnsToTheResultsWithTheFilterApplied() {
        AppBoot.launch(60_000) { "SearchFragment" in AppBoot.screens(it) }
        val main = AppBoot.launch(60_000) { AppBoot.vacancyRows(it) > 0 && "SearchResultFragment" in AppBoot.screens(it) }
        runLaidOut(main, backend) { AppBoot.vacancyRows(main) > 0 }

        AppBoot.menuItem(main, R.id.filter).performClick()
        runLaidOut(main, backend) { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SearchFilterActivity::class.java.name, intent.component?.className)
        val filter = Robolectric.buildActivity(SearchFilterActivity::class.java, intent).setup().get()
        runLaidOut(filter, backend) { filter.findViewById<View>(R.id.button_search_vacancy) != null }
        filter.findViewById<TextView>(R.id.field_vacancy_name).text = "Kotlin developer"
        filter.findViewById<View>(R.id.button_search_vacancy).performClick()
        assertTrue("the filter screen stays open", filter.isFinishing)

        runLaidOut(main, backend) {
            searchBodies(backend).any { "\"query\":\"Kotlin developer\"" in it } && AppBoot.vacancyRows(main) > 0
        }
        assertTrue(AppBoot.screens(main).toString(), "SearchResultFragment" in AppBoot.screens(main))
        assertTrue(AppBoot.uncaught.toString(), AppBoot.uncaught.isEmpty())
    }
}
