package ru.melrivel.app2.features.search.changeregion

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.location.DataGeoPoint
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.search.ui.main.SearchFragmentDirections
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * Job 5, the change-region sheet: the search screen offers the found city (its change-region
 * route); the sheet names it, and "change city" opens the region suggest. Its own sandbox, so the
 * app starts afresh on the search screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.changeregion"])
class ChangeRegionSheetTest : AppTest() {

    private lateinit var activity: FragmentActivity

    private fun await(name: String, ready: (Fragment) -> Boolean = { true }) = AppBoot.await(activity, backend, name, ready)

    @Test
    fun theSheetNamesTheCityAndOpensTheRegionSuggest() {
        activity = AppBoot.launch(60_000) { "SearchFragment" in AppBoot.screens(it) }
        // the search screen stands on the main screen: its own host takes the route
        NavHostFragment.findNavController(await("SearchFragment")).navigate(SearchFragmentDirections.actionSearchToChangeRegion(FilterCity("Kazan", 1, true, DataGeoPoint(55.8, 49.1))))

        val sheet = await("ChangeRegionBottomSheetDialogFragment")
        assertEquals(activity.getString(R.string.main_search_filter_location_template, "Kazan"),
            sheet.requireView().findViewById<TextView>(R.id.tvRegion).text.toString())
        sheet.requireView().findViewById<TextView>(R.id.btnChangeCity).performClick()
        await("RegionSuggestFragment")
    }
}
