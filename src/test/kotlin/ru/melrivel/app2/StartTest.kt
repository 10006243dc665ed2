package ru.melrivel.app2

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.melrivel.app2.shared.core.ui.adapter.paged.BaseRecyclerPageAdapter
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.StandInBackend
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSearchResultList

/**
 * The app's start in the normal run: the manifest's Application and launcher activity on the
 * stand-in backend, through the onboarding and the search screen's "find", reach the search results
 * list, showing the backend's vacancies, within [TIMEOUT_MS].
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startShowsTheSearchResults() {
        assertEquals("ru.melrivel.app2.GoogleApplication", RuntimeEnvironment.getApplication().javaClass.name)
        val activity = AppBoot.launch(TIMEOUT_MS) { vacancyRows(it) > 0 }
        assertTrue("results list not reached: ${AppBoot.screens(activity)}", RESULTS_LIST in AppBoot.screens(activity))
        assertTrue("no vacancy rows shown", vacancyRows(activity) > 0)
        assertTrue(backend.requests.any { r -> StandInBackend.SEARCHES.any { it in r } })
    }

    /** Vacancy items in the shown results list, 0 while it is not shown. */
    private fun vacancyRows(activity: FragmentActivity): Int {
        val id = activity.resources.getIdentifier("recycler_search_result_vacancy", "id", activity.packageName)
        val list = activity.findViewById<RecyclerView>(id)?.takeIf { it.isShown }?.adapter as? BaseRecyclerPageAdapter
        return list?.currentList?.count { it is ItemSearchResultList } ?: 0
    }

    /** The app's Koin ends with the test, so the next test's Application can start its own. */
    @After
    fun stopAppKoin() = stopKoin()

    companion object {
        const val RESULTS_LIST = "SearchResultListFragment"
        private const val TIMEOUT_MS = 60_000L
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic
        fun device() { backend = AppBoot.prepareDevice() }

        @AfterClass @JvmStatic
        fun closeBackend() = backend.close()
    }
}
