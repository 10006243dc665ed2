/*
 * Boots the app until a second launch shows MainFragment. It then finds, among all nested
 * fragments, the NavHostFragment whose graph contains velveRexFragment and navigates there with a
 * company and a region-1 filter. Once VelveRexFragment is resumed, its RecyclerView is laid out
 * tall enough to bind every row, and the listed titles are compared with the catalogue's vacancies
 * of that company and region. Last, a row is touched, and the started VacancyActivity's
 * target_vacancy_id must resolve to that row's title.
 */
package ru.melrivel.app2.ui.screen.searchsimilar

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.StandInCatalogue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.company.DataCompany
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterLocation
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import ru.melrivel.app2.ui.screen.vacancy.activity.VacancyActivity
import velverex.VelveRexFragmentArgs

/**
 * The similar vacancies of a company (main_fragment_graph's velveRexFragment, which no built screen opens, so by its
 * route with the arguments its Args read): it lists the stand-in's vacancies of that company, and a row opens the vacancy.
 */
@RunWith(RobolectricTestRunner::class)
class VelveRexScreenTest : AppTest() {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone, where the row is touched
    fun itListsTheCompanysVacanciesAndARowOpensTheVacancy() {
        // a returning user's main screen, whose graph is main_fragment_graph
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        // The first launch accepts SearchFragment or MainFragment; this second one waits for
        // MainFragment itself.
        val activity = AppBoot.launch(60_000) { "MainFragment" in AppBoot.screens(it) }
        // Depth-first: each fragment, then all of its descendants.
        fun hosts(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + hosts(it.childFragmentManager) }
        // first throws if no host's graph has the destination.
        val host = hosts(activity.supportFragmentManager).filterIsInstance<NavHostFragment>()
            .first { it.navController.graph.findNode(R.id.velveRexFragment) != null }
        // the search filter the opener hands on keeps its region: the company's vacancies of that region are listed
        val company = StandInCatalogue.COMPANIES.first()
        // Region 1 appears both in the filter and in the expected titles, so a mismatch shows up
        // as wrong rows.
        val filter = SearchFilter(location = FilterLocation(regionId = 1))
        val expected = StandInCatalogue.VACANCIES.filter { it.company.id == company.id && it.region.id == 1 }.map { it.title }
        host.navController.navigate(R.id.velveRexFragment, VelveRexFragmentArgs(
            DataCompany(null, null, null, company.id, null, company.name, expected.size, false, false, company.type, false), filter).toBundle())
        // Assigned inside the predicate, because runUntil's lambda only returns a Boolean.
        var screen: Fragment? = null
        AppBoot.runUntil(activity, backend) {
            screen = host.childFragmentManager.fragments.firstOrNull { it is VelveRexFragment && it.isResumed }; screen != null }
        val list = screen!!.requireView().findViewById<RecyclerView>(R.id.velveRexRecyclerView)
        fun titles(): List<String> {
            // Only laid-out children exist in a RecyclerView, so exact 1080x8000 specs give room
            // for every row, not just one screen's worth.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 8000)
            // Children without tvTitle, such as the header holding the company name, are skipped.
            return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle)?.text?.toString() }
        }
        // The check uses at least, not equality, so it passes once every expected row is bound.
        AppBoot.runUntil(activity, backend) { titles().size >= expected.size }
        // Sorted on both sides, because the screen's order is not checked.
        assertEquals(expected.sorted(), titles().sorted())
        // Child 0 carries the company name checked here, which is why 611 searches for the first
        // child with a title.
        assertEquals(company.name, list.getChildAt(0).findViewById<TextView>(R.id.name).text.toString())

        val row = (0 until list.childCount).map(list::getChildAt).first { it.findViewById<TextView>(R.id.tvTitle) != null }
        val title = row.findViewById<TextView>(R.id.tvTitle).text.toString()
        AppBoot.touch(row.findViewById(R.id.clContent))
        // Drains every queued started intent until the next one is null.
        val started = generateSequence { shadowOf(activity.application).nextStartedActivity }.toList()
        // The extra is a String, so it is parsed to Int before the lookup in StandInCatalogue.
        val id = started.firstOrNull { it.component?.className == VacancyActivity::class.java.name }?.getStringExtra("target_vacancy_id")
        // With no matching intent, id is null and the lookup gives null, so the assert fails with
        // the started intents as its message.
        assertEquals("$started", title, id?.toIntOrNull()?.let(StandInCatalogue::byId)?.title)
    }
}
