/*
 * Boots the app, takes its nav host and navigates straight to the subway/radius screen or the
 * exclusion screen. It then works their lists and apply buttons and reads the result back through
 * use cases from Koin's global context. idleUntil, shown and laidOut do the waiting and layout.
 * shown polls the fragment tree for a resumed fragment of a given class name, and laidOut gives a
 * list a full screen's room so the rows under test get view holders. Both subway-page tests first
 * write hasSubway = true into the filter before the screen is opened.
 */
package ru.melrivel.app2.features.search.subwayradius

import actions.FilterToSubwayRadiusAction
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.search.location.LocationFilterUseCase
import app.search.location.LocationFilterWriter
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.R
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import searchfilter.GetPhrasesExcludedUseCase
import ru.melrivel.app2.features.search.presentation.suggest.location.SubwayRadiusSharedViewModelImpl

/**
 * The filter's subway/radius screen, opened by the filter's own action (FilterToSubwayRadiusAction):
 * a picked radius, or a station checked on the subway page (the stand-in's v4 subway_lines.json), is
 * saved into the search filter; a station picked in the station suggest (opened from the subway
 * page's field, the stand-in's subway_stations/suggest.json) is handed back to the subway page. The exclusion words screen (the filter's
 * action_filter_to_exclusion node): an added word is kept and "apply" saves it into the filter.
 */
@RunWith(RobolectricTestRunner::class)
class SubwayRadiusScreensTest : AppTest() {

    /**
     * Polls done for up to 30 seconds of wall time and then just returns without throwing, so the
     * assertions or lookups after each call decide the outcome.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end && !done()) {
            // Each pass moves the main looper 50 ms of fake time, so posted and delayed work runs.
            // The 20 ms real sleep lets work on other threads progress between passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
    }

    /**
     * Accepts any screen name containing SearchFragment, or exactly MainFragment, as the booted
     * state. The cast then throws if R.id.nav_host holds no NavHostFragment.
     */
    private fun boot(): NavHostFragment {
        val activity: FragmentActivity =
            AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    }

    /** Lays [list] out with room for every row, as a screen tall and wide enough would. */
    private fun laidOut(list: RecyclerView) {
        // Exact 1080x1920 specs, unlike the unspecified measure(0, 0) used in shown, force the
        // list to a full screen's size. This lets it bind rows further down, such as the positions
        // 1 to 3 waited on below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    private fun shown(host: NavHostFragment, name: String): Fragment {
        var found: Fragment? = null
        // Checks each level for a resumed fragment of that name before going into the child
        // managers of added fragments. A fragment not yet resumed is passed over until a later
        // poll.
        fun walk(fragments: List<Fragment>): Fragment? = fragments.firstOrNull { it.javaClass.simpleName == name && it.isResumed }
            ?: fragments.firstNotNullOfOrNull { if (it.isAdded) walk(it.childFragmentManager.fragments) else null }
        idleUntil {
            found = walk(host.childFragmentManager.fragments)
            // The found view is laid out before the caller looks up and clicks its child views.
            found?.view?.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            found != null
        }
        // If the wait ran out, the message lists the screens the activity shows at that point.
        return checkNotNull(found) { "$name not shown: ${AppBoot.screens(host.requireActivity())}" }
    }

    @Test
    fun aPickedRadiusIsSavedIntoTheFilter() {
        val host = boot()
        host.navController.navigate(FilterToSubwayRadiusAction(false))
        val radius = shown(host, "RadiusFragment").requireView()
        val list = radius.findViewById<RecyclerView>(R.id.rvRadius)
        // Waits for all 7 radius rows before scrolling, since position 3 must exist in the
        // adapter.
        idleUntil { list.adapter?.itemCount == 7 }
        list.scrollToPosition(3)
        idleUntil { laidOut(list); list.findViewHolderForAdapterPosition(3) != null }
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        radius.findViewById<View>(R.id.btnApplyFilterRadius).performClick()

        val filter = GlobalContext.get().get<LocationFilterUseCase>()
        var saved: Int? = null
        // The filter is read afresh each pass until its radius equals 10, the value expected for
        // row 3. saved keeps the last value read, so a failing assert shows it.
        idleUntil { saved = filter.observeSearchFilter(false).blockingFirst().radius; saved == 10 }
        assertEquals(10, saved)
    }

    @Test
    fun aCheckedStationIsSavedIntoTheFilter() {
        val host = boot()
        // The filter's region has a subway (as the region suggest sets for such a city).
        val filter = GlobalContext.get().get<LocationFilterUseCase>()
        // apply sets hasSubway on the filter object just read, and that same object is written
        // back.
        GlobalContext.get().get<LocationFilterWriter>().updateFilter(filter.observeSearchFilter(false).blockingFirst().apply { hasSubway = true }, false)
        host.navController.navigate(FilterToSubwayRadiusAction(false))
        val pager = shown(host, "SubwayRadiusFragment").requireView().findViewById<ViewPager2>(R.id.viewPagerSubwayRadius)
        // The pager is awaited with 2 pages and showing page 1. It is then switched to page 0,
        // which the next lookup expects to be SubwayFragment.
        idleUntil { pager.adapter?.itemCount == 2 && pager.currentItem == 1 }
        pager.currentItem = 0
        val subway = shown(host, "SubwayFragment").requireView()
        val lines = subway.findViewById<RecyclerView>(R.id.rvSubwayLines)
        // Each row is waited for after laying the list out again, so row 2 is looked up in the
        // list as it stands after row 1's click.
        idleUntil { laidOut(lines); lines.findViewHolderForAdapterPosition(1) != null }
        lines.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { laidOut(lines); lines.findViewHolderForAdapterPosition(2) != null }
        lines.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        subway.findViewById<View>(R.id.btnApplyMetroFilter).performClick()

        var saved: List<Int>? = null
        // Only exactly [11] passes. A second id or a different order keeps the wait going until
        // its timeout, and the assert then fails.
        idleUntil { saved = filter.observeSearchFilter(false).blockingFirst().subwayIds; saved == listOf(11) }
        assertEquals(listOf(11), saved)
    }

    @Test
    fun aStationPickedInTheSuggestIsHandedBackToTheSubwayPage() {
        val host = boot()
        val filter = GlobalContext.get().get<LocationFilterUseCase>()
        GlobalContext.get().get<LocationFilterWriter>().updateFilter(filter.observeSearchFilter(false).blockingFirst().apply { hasSubway = true }, false)
        host.navController.navigate(FilterToSubwayRadiusAction(false))
        val pager = shown(host, "SubwayRadiusFragment").requireView().findViewById<ViewPager2>(R.id.viewPagerSubwayRadius)
        idleUntil { pager.adapter?.itemCount == 2 && pager.currentItem == 1 }
        pager.currentItem = 0
        val lines = shown(host, "SubwayFragment").requireView().findViewById<RecyclerView>(R.id.rvSubwayLines)
        idleUntil { laidOut(lines); lines.findViewHolderForAdapterPosition(1) != null }
        // Row 0 is used only for its fieldInputFilter, whose click opens the station suggest.
        lines.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.fieldInputFilter).performClick()

        val suggest = shown(host, "SubwaySuggestFragment").requireView()
        val rows = suggest.findViewById<RecyclerView>(R.id.rvSuggestResult)
        idleUntil { laidOut(rows); rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        suggest.findViewById<View>(R.id.btnApplyFilter).performClick()
        // After apply the nav controller is expected to return to subwayRadiusFragment.
        idleUntil { host.navController.currentDestination?.id == R.id.subwayRadiusFragment }
        assertEquals(R.id.subwayRadiusFragment, host.navController.currentDestination?.id)
        // The pick waits in the activity's shared view model for the subway page.
        val shared = ViewModelProvider(host.requireActivity())[SubwayRadiusSharedViewModelImpl::class.java]
        // ViewModelProvider on the activity returns the activity-scoped instance the screens
        // share. A null value becomes an empty list and fails against 12, the id expected for
        // suggest row 0.
        assertEquals(listOf(12), shared.selectedSuggestSubway.value.orEmpty().map { it.id })
    }

    @Test
    fun anAddedExclusionWordIsSavedOnApply() {
        val host = boot()
        // Opened by destination id, not by an action.
        host.navController.navigate(R.id.exclusionFragment)
        val first = shown(host, "ExclusionFragment")
        val screen = first.requireView()
        screen.findViewById<EditText>(R.id.etExclusionInput).setText("night")
        // Runs the work posted by the text change before excludedLayout is touched to add the
        // word.
        shadowOf(Looper.getMainLooper()).idle()
        AppBoot.touch(screen.findViewById(R.id.excludedLayout))
        val words = screen.findViewById<RecyclerView>(R.id.rvExclusionWords)
        idleUntil { words.adapter?.itemCount == 1 }
        // Once the word is in the list, the input field is expected to be empty.
        assertEquals("", screen.findViewById<EditText>(R.id.etExclusionInput).text.toString())

        screen.findViewById<View>(R.id.btnApplyExclusionFilter).performClick()
        val phrases = GlobalContext.get().get<GetPhrasesExcludedUseCase>()
        // The use case is invoked with false and read with blockingFirst on each pass.
        idleUntil { "night" in phrases(false).blockingFirst() }
        assertTrue(phrases(false).blockingFirst().contains("night"))

        // Closed and opened again, the screen lists the saved word
        idleUntil { !first.isAdded }
        host.navController.navigate(R.id.exclusionFragment)
        val again = shown(host, "ExclusionFragment").requireView().findViewById<RecyclerView>(R.id.rvExclusionWords)
        // The new instance must list exactly the one saved word, read back from the filter.
        idleUntil { again.adapter?.itemCount == 1 }
        assertEquals(1, again.adapter?.itemCount)
    }
}
