/*
 * Checks four more suggest screens in the booted app, each test starting with boot() and sharing
 * three helpers. shown() waits until a named fragment is resumed anywhere in the host's fragment
 * tree, and firstRow() lays out a list until its row 0 is bound. The tests navigate (or call a
 * Koin coordinator), act on the found view, then idle until the navigation destination reflects
 * the expected outcome.
 */
package ru.melrivel.app2.features.search.suggest

import actions.FilterToSubwayRadiusAction
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.search.location.LocationFilterUseCase
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * The filter's other suggest screens as the app opens them: the quick filter's region suggest
 * applies the tapped city and goes on to the results; the industry and specialization suggests close
 * on "apply"; the radius page's address field opens the address suggest with its text; the resume's
 * subway suggester (CreateResumeCoordinator.showSubwaySuggester) lists the stand-in's stations and
 * goes back with the tapped one.
 */
@RunWith(RobolectricTestRunner::class)
class FilterSuggestScreensTest : AppTest() {

    /**
     * Same polling as a plain wait loop, with a 20 s limit: it returns on timeout without failing,
     * leaving the failure to the caller's check.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
    }

    /**
     * Waits up to 60 s for the start to reach the main or search screen, then returns the
     * activity's nav host.
     */
    private fun boot(): NavHostFragment {
        val activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    }

    private fun shown(host: NavHostFragment, name: String): View {
        var found: Fragment? = null
        // Searches depth-first: a resumed fragment with the given simple class name at this level
        // wins first, and only then are the child managers of added fragments searched, so screens
        // nested inside another fragment are found too.
        fun walk(fragments: List<Fragment>): Fragment? = fragments.firstOrNull { it.javaClass.simpleName == name && it.isResumed }
            ?: fragments.firstNotNullOfOrNull { if (it.isAdded) walk(it.childFragmentManager.fragments) else null }
        idleUntil { found = walk(host.childFragmentManager.fragments); found != null }
        // The failure message lists the screens that were shown, to tell a wrong screen from a
        // slow one.
        return checkNotNull(found) { "$name not shown: ${AppBoot.screens(host.requireActivity())}" }.requireView()
    }

    /**
     * Re-measures and re-lays out the list each round, since a RecyclerView binds no holder before
     * layout. The !! relies on the wait having succeeded.
     */
    private fun firstRow(list: RecyclerView): View {
        idleUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0) != null
        }
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun theQuickFilterRegionSuggestAppliesTheTappedCity() {
        val host = boot()
        host.navController.navigate(MainFragmentGraphDirections.globalActionToQuickFilterRegionSuggest("Kaz"))
        firstRow(shown(host, "QuickFilterRegionSuggestFragment").findViewById(R.id.rvSuggestResult)).performClick()
        // This suggest doesn't just go back: the tap should land on the results destination, so
        // the wait is for that id.
        idleUntil { host.navController.currentDestination?.id == R.id.searchResultFragment }
        assertEquals(R.id.searchResultFragment, host.navController.currentDestination?.id)
        // Unlike the plain region suggest, this one writes the filter read with true.
        assertEquals(1, GlobalContext.get().get<LocationFilterUseCase>().observeSearchFilter(true).blockingFirst().regionId)
    }

    @Test
    fun theIndustryAndSpecializationSuggestsCloseOnApply() {
        val host = boot()
        // Both screens run in one test on one host, the second navigated to after the first has
        // closed.
        for ((id, name) in listOf(R.id.industrySuggestFragment to "IndustrySuggestFragment", R.id.specializationSuggestFragment to "SpecializationSuggestFragment")) {
            host.navController.navigate(id)
            shown(host, name).findViewById<View>(R.id.btnApplyFilter).performClick()
            idleUntil { host.navController.currentDestination?.id != id }
            // The screen name is the assertion message, so a failure says which suggest stayed
            // open.
            assertNotEquals(name, id, host.navController.currentDestination?.id)
        }
    }

    @Test
    fun theAddressFieldOpensTheAddressSuggestWithItsText() {
        val host = boot()
        // Opens the radius page through the generated action object rather than a destination id.
        host.navController.navigate(FilterToSubwayRadiusAction(false))
        val address = shown(host, "RadiusFragment").findViewById<EditText>(R.id.fieldAddressRadius)
        address.setText("Tverskaya")
        // The text is set before the click, so the suggest has to take over the field's current
        // text when it opens.
        address.performClick()
        val suggest = shown(host, "LocationSuggestFragment")
        assertEquals("Tverskaya", suggest.findViewById<EditText>(R.id.etSuggestInput).text.toString())
    }

    @Test
    fun theResumeSubwaySuggesterGoesBackWithTheTappedStation() {
        val host = boot()
        // The route goes through the app's own coordinator from Koin, not the test's nav
        // controller, so the coordinator must navigate on the same host that boot() returned.
        GlobalContext.get().get<CreateResumeCoordinator>().showSubwaySuggester(1, null)
        val row = firstRow(shown(host, "ResumeSubwaySuggesterFragment").findViewById(R.id.rvSuggestResult))
        assertEquals("Sportivnaya", row.findViewById<TextView>(R.id.tvSuggestSearchText).text.toString())
        row.performClick()
        // Leaving the suggester's destination after the tap is what shows it went back.
        idleUntil { host.navController.currentDestination?.id != R.id.resumeSubwaySuggesterFragment }
        assertNotEquals(R.id.resumeSubwaySuggesterFragment, host.navController.currentDestination?.id)
    }
}
