package ru.melrivel.app2.features.search.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import backend.StandInCatalogue
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import ru.melrivel.android.abtest.manager.SettingTestManager

/**
 * The main page (SearchFragment) from the booted app: its stories carousel shows the region's work areas (v4
 * work_areas/stories.json) and, with the recommendation story's A/B value on, the recommendation story (its count
 * from v4 vacancy/recommendations.json); a story's tap opens the search results.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.mainstories"])
class MainPageStoriesTest : AppTest() {

    @Test
    fun theMainPageShowsTheRegionsStoriesAndTheRecommendationStoryAndAStorySearchesItsName() {
        GlobalContext.get().get<SettingTestManager>().enableTest("recommendation_story_android", "enabled")
        val activity = AppBoot.launch(60_000) { "SearchFragment" in AppBoot.screens(it) }
        val asked = AppBoot.waitFor { backend.bodies.entries.firstOrNull { it.key.endsWith(StandInBackend.STORIES) }?.value }
        val names = JsonParser.parseString(StandInCatalogue.stories(asked)).asJsonObject.getAsJsonObject("response")
            .getAsJsonArray("stories").map { it.asJsonObject.get("short_name").asString }
        check(names.isNotEmpty()) { "the stand-in has no stories for $asked" }

        // The carousel: the first story, then (scrolled to its end) the recommendation story
        fun inner(view: View?): RecyclerView? = (view as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt).firstNotNullOfOrNull { it as? RecyclerView ?: inner(it) } }
        val carousel = { inner(activity.findViewById(R.id.rvSearchContent)) }
        AppBoot.runUntil(activity, backend) { (carousel()?.adapter?.itemCount ?: 0) > names.size }
        fun itemAt(at: Int): View { carousel()!!.scrollToPosition(at); return AppBoot.waitFor { carousel()!!.findViewHolderForAdapterPosition(at)?.itemView } }
        val count = carousel()!!.adapter!!.itemCount
        assertEquals(activity.getString(R.string.recommendation_story_title), itemAt(count - 1).findViewById<TextView>(R.id.tvStoryName).text.toString())
        assertEquals(true, backend.requests.contains("POST /v4/vacancy/recommendations.json"))

        // The first story touched opens the search results, which search its name
        val story = (0 until count).firstNotNullOf { at -> itemAt(at).takeIf { it.findViewById<TextView>(R.id.tvStoryName)?.text?.toString() == names.first() } }
        AppBoot.touch(story)
        AppBoot.runUntil(activity, backend, 60_000) { "SearchResultListFragment" in AppBoot.screens(activity) &&
            backend.bodies["/v4/vacancies/search.json"]?.contains("\"query\":\"${names.first()}\"") == true }
    }
}
