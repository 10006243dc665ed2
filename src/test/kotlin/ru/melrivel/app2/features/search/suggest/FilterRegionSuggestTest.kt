/*
 * Boots the app to its main or search screen, sends the nav graph's global action to the filter's
 * region suggest with the query "Kaz", waits for that screen and its first row, taps the row and
 * then reads the non-quick search filter from Koin. Every wait goes through idleUntil, so the
 * order is: navigate, find the resumed fragment, lay out the list until row 0 exists, click, then
 * wait until the destination changes before reading the filter.
 */
package ru.melrivel.app2.features.search.suggest

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.search.location.LocationFilterUseCase
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * The filter's region suggest, opened by the graph's global action with a typed query: it lists the
 * stand-in's v4 regions/suggest.json cities, and the tapped city becomes the filter's region as the
 * screen goes back.
 */
@RunWith(RobolectricTestRunner::class)
class FilterRegionSuggestTest : AppTest() {

    /**
     * Polls done() for up to 30 s of wall-clock time. Each round advances the main looper by 50 ms
     * and sleeps 20 ms so that work on other threads can post back. On timeout it returns
     * silently, so the caller's next checkNotNull, !! or assert is what fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
    }

    @Test
    fun theTappedCityBecomesTheFiltersRegion() {
        val activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        host.navController.navigate(MainFragmentGraphDirections.globalActionToFilterRegionSuggest("Kaz"))
        var screen: Fragment? = null
        // The lambda stores its match in screen so the fragment outlives the loop. Only a resumed
        // instance counts, so a fragment that is still starting or being removed is skipped.
        idleUntil { screen = host.childFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == "FilterRegionSuggestFragment" && it.isResumed }; screen != null }
        val rows = checkNotNull(screen) { AppBoot.screens(activity).toString() }.requireView().findViewById<RecyclerView>(R.id.rvSuggestResult)
        idleUntil {
            // No view holder exists for a position until the RecyclerView has been measured and
            // laid out. The test lays it out by hand at 1080x1920 in every round, so row 0 appears
            // once the adapter has data.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1920)
            rows.findViewHolderForAdapterPosition(0) != null
        }
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Kazan", first.findViewById<TextView>(R.id.tvSuggestSearchText).text.toString())
        first.performClick()

        // The tap should close the suggest; reading the filter before the destination changes
        // could see it unchanged.
        idleUntil { host.navController.currentDestination?.id != R.id.filterRegionSuggestFragment }
        // The false flag selects the filter this screen edits, while the quick-filter test reads
        // true. blockingFirst takes the filter's first emitted value.
        val filter = GlobalContext.get().get<LocationFilterUseCase>().observeSearchFilter(false).blockingFirst()
        assertEquals(1, filter.regionId)
    }
}
