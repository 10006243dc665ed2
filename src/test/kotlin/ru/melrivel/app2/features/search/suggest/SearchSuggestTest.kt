package ru.melrivel.app2.features.search.suggest

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.view.SearchInputView
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import java.time.Duration

/**
 * Job 5, the query suggest: from the search screen the user taps the query field, the suggest
 * opens, the typed query goes to the backend (v5 vacancies/search/suggest.json) and its queries
 * are listed. Its own Robolectric sandbox (the instrumented package only sets it apart): the app
 * keeps state in statics, so a second boot in StartTest's sandbox would not start afresh.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.searchsuggest"])
class SearchSuggestTest : AppTest() {

    @Test
    fun typedQueryListsTheBackendsSuggestions() {
        val activity = AppBoot.launch(60_000) { "SearchFragment" in AppBoot.screens(it) }
        activity.findViewById<View>(R.id.etSearchNewMain).performClick()
        runUntil(activity) { "SearchSuggestFragment" in AppBoot.screens(activity) }

        activity.findViewById<SearchInputView>(R.id.searchSuggestInput).editText.setText("sales")
        val list = activity.findViewById<RecyclerView>(R.id.rvSearchSuggestResult)
        runUntil(activity) { list.childCount == 2 }

        assertTrue(backend.requests.contains("POST /v5/vacancies/search/suggest.json"))
        val shown = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvSuggestSearchText).text.toString() }
        assertEquals(listOf("Sales assistant", "Sales manager"), shown)
    }

    private fun runUntil(activity: FragmentActivity, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.window.decorView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            Thread.sleep(50)
        }
        assertTrue("not reached; screens: ${AppBoot.screens(activity)}; asked: ${backend.requests}; rows: ${activity.findViewById<RecyclerView>(R.id.rvSearchSuggestResult)?.adapter?.itemCount}", done())
    }
}
