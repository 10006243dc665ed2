package ru.melrivel.app2.ui.screen.search_result

import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * Job 5, a returning user on the search tab's results (that tab's first screen): Back, and the toolbar's arrow
 * on a later start, go back as the system's back does, out of the app, without going round the screen's own
 * back callback for ever.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.resultsback"])
class SearchResultsBackTest : AppTest() {

    @Test
    fun backAndTheToolbarArrowOnTheResultsLeaveTheApp() {
        AppBoot.launch(60_000) { "SearchFragment" in AppBoot.screens(it) }
        val main = AppBoot.launch(60_000) { "SearchResultFragment" in AppBoot.screens(it) }
        main.onBackPressedDispatcher.onBackPressed()
        AppBoot.runUntil(main, backend) { main.isFinishing }

        val again = AppBoot.launch(60_000) { "SearchResultFragment" in AppBoot.screens(it) }
        val toolbar = again.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        AppBoot.runUntil(again, backend) { again.isFinishing }
        assertTrue(AppBoot.uncaught.isEmpty())
    }
}
