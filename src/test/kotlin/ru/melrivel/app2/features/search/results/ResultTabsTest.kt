/*
 * Opens the results from the suggest screen with an empty query and clicks the tab at index 1,
 * then the tab at index 2. For index 1 it waits until the near page's list shows a row with a
 * non-empty vacancy name. For index 2 it waits until the map page has started and a recorded
 * search body mentions "vacancies.places". page finds both pages by class name among the results
 * fragment's child fragments. It takes only a page that has reached STARTED, so a page the pager
 * has made but not shown doesn't count.
 */
package ru.melrivel.app2.features.search.results

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * Job 5, the results' tabs: "near" lists the backend's vacancies, "on map" asks the backend for the
 * vacancies' places (v5 search with the map's fields).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.resulttabs"])
class ResultTabsTest : AppTest() {

    @Test
    fun theNearAndMapTabsOpenOnTheBackendsVacancies() {
        val activity = searchFromTheSuggest(backend, "")
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)

        // Index 1 is awaited as the near page and index 2 as the map page. Index 0 is never
        // clicked.
        tabs.getTabAt(1)!!.view.performClick()
        runLaidOut(activity, backend) {
            val near = page(activity, "SearchResultNearFragment")?.view?.findViewById<RecyclerView>(R.id.recycler_search_result)
            near != null && (0 until near.childCount).any { near.getChildAt(it).findViewById<TextView>(R.id.vacancy_name)?.text?.isNotEmpty() == true }
        }

        tabs.getTabAt(2)!!.view.performClick()
        runLaidOut(activity, backend) {
            page(activity, "SearchResultMapFragment") != null && searchBodies(backend).any { "vacancies.places" in it }
        }
        assertTrue(AppBoot.uncaught.toString(), AppBoot.uncaught.isEmpty())
    }

    /** The results' page [name] once it is started (the pager shows it), else null. */
    private fun page(activity: FragmentActivity, name: String): Fragment? {
        // Walks the fragment tree depth first, each fragment followed by its children's fragments,
        // so the results fragment is found at any depth.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // The page is searched for only among the results fragment's direct children. While no
        // results fragment exists the chain gives null, and the wait goes on.
        return all(activity.supportFragmentManager).firstOrNull { it.javaClass.simpleName == "SearchResultFragment" }?.childFragmentManager?.fragments
            ?.firstOrNull { it.javaClass.simpleName == name && it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }
    }
}
