package ru.melrivel.app2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.components.ui.view.SearchInputView
import java.net.UnknownHostException
import ru.melrivel.app2.testenv.AppBoot
import backend.StandInBackend
import backend.StandInCatalogue
import ru.melrivel.app2.ui.screen.vacancy.activity.VacancyActivity

/**
 * The app's start in the normal run: the manifest's Application and launcher activity on the
 * stand-in backend, through the onboarding and the search screen's "find", reach the search results
 * list, showing the backend's vacancies, within [TIMEOUT_MS]; back on the search screen, its vacancies are those of
 * the app's default city, Moscow, and a touch on a row's title opens its card; Back returns to the search, and Back
 * again leaves the app.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /** Its own sandbox (a package of its own to instrument), so it is a first start whatever booted before it. */
    @Test
    @Config(instrumentedPackages = ["ru.melrivel.app2.testenv.firststart"])
    fun startShowsTheSearchResults() {
        assertEquals("ru.melrivel.app2.GoogleApplication", RuntimeEnvironment.getApplication().javaClass.name)
        val activity = AppBoot.launch(TIMEOUT_MS) { AppBoot.vacancyRows(it) > 0 }
        assertTrue("results list not reached: ${AppBoot.screens(activity)}", RESULTS_LIST in AppBoot.screens(activity))
        assertTrue("no vacancy rows shown", AppBoot.vacancyRows(activity) > 0)
        assertTrue(backend.requests.any { r -> StandInBackend.SEARCHES.any { it in r } })
        // A connection error takes its words from the app's own Koin (ApiErrorProcessor, as a response sent offline)
        assertEquals(activity.getString(R.string.no_internet_connection), ApiErrorProcessor.mapNetworkException(UnknownHostException())?.message)
        // Job 6: a tap on a row opens VacancyActivity with that vacancy (the backend's vacancy of that id has the row's title)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_search_result_vacancy)
        val row = (0 until list.childCount).map(list::getChildAt).first { it.findViewById<TextView>(R.id.vacancy_name) != null }
        val title = row.findViewById<TextView>(R.id.vacancy_name).text.toString()
        row.findViewById<View>(R.id.root).performClick()
        val started = generateSequence { shadowOf(activity.application).nextStartedActivity }.toList()
        val id = started.firstOrNull { it.component?.className == VacancyActivity::class.java.name }?.getStringExtra("target_vacancy_id")
        assertEquals("$started", title, id?.toIntOrNull()?.let(StandInCatalogue::byId)?.title)

        // Back on the search screen: its vacancies are those of the first start's search in the app's default city,
        // Moscow (v5 search_with_similar in region 3), and Moscow's only
        activity.onBackPressedDispatcher.onBackPressed()
        val titles = StandInCatalogue.VACANCIES.map { it.title }
        val (w, h) = listOf(1080, 1920).map { View.MeasureSpec.makeMeasureSpec(it, View.MeasureSpec.EXACTLY) }
        fun shown() = AppBoot.texts(activity.window.decorView.apply { measure(w, h); layout(0, 0, 1080, 1920) }).filter { it in titles }
        AppBoot.runUntil(activity, backend) { RESULTS_LIST !in AppBoot.screens(activity) && shown().isNotEmpty() }
        assertTrue(backend.bodies.getValue("/v5/vacancies/search_with_similar.json").contains("\"region_id\":3"))
        val moscow = StandInCatalogue.VACANCIES.filter { it.region.name == "Moscow" }.map { it.title }
        assertTrue(shown().toString(), shown().all { it in moscow })
        // Job 6 from the search screen: a finger on a row's title opens that vacancy's card (once the main screen's
        // tips message, which stands over the rows, has gone)
        fun snackbar(v: View): Boolean = v is Snackbar.SnackbarLayout || v is android.view.ViewGroup && (0 until v.childCount).any { snackbar(v.getChildAt(it)) }
        AppBoot.runUntil(activity, backend) { !snackbar(activity.window.decorView) }
        val rowTitle = AppBoot.waitFor { activity.window.decorView.findViewById<TextView>(R.id.tvVacancyName)?.takeIf { it.isShown } }
        val rowName = rowTitle.text.toString()
        AppBoot.touch(rowTitle)
        fun cardTitles(v: View): List<String> = if (v.id == R.id.textView_position && v.isShown) listOf((v as TextView).text.toString())
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { cardTitles(g.getChildAt(it)) } }.orEmpty()
        AppBoot.runUntil(activity, backend) { "VacancyPagerFragment" in AppBoot.screens(activity) && rowName in cardTitles(activity.window.decorView) }
        // Back returns to the search page, the first screen of the main screen's search tab; Back there leaves the app
        activity.onBackPressedDispatcher.onBackPressed()
        AppBoot.runUntil(activity, backend) { AppBoot.screens(activity).let { "VacancyPagerFragment" !in it && "SearchFragment" in it } }
        activity.onBackPressedDispatcher.onBackPressed()
        AppBoot.runUntil(activity, backend) { activity.isFinishing }
    }

    /**
     * Job 5 by a typed query: a finger on the search page's field opens the suggest, where the query is typed into its
     * field and its accept touched; the results of that query open, Back returns to the search page, and Back there
     * leaves the app. Its own sandbox, so it is a first start.
     */
    @Test
    @Config(instrumentedPackages = ["ru.melrivel.app2.testenv.typedqueryback"])
    fun backFromATypedQuerysResultsReturnsToTheSearchPage() {
        val activity = AppBoot.launch(TIMEOUT_MS) { "SearchFragment" in AppBoot.screens(it) }
        AppBoot.touch(activity.findViewById(R.id.etSearchNewMain))
        AppBoot.runUntil(activity, backend) { "SearchSuggestFragment" in AppBoot.screens(activity) }
        AppBoot.type(activity.findViewById<SearchInputView>(R.id.searchSuggestInput).editText, "driver")
        AppBoot.touch(activity.findViewById(R.id.searchAccept))
        AppBoot.runUntil(activity, backend) { AppBoot.vacancyRows(activity) > 0 }
        assertTrue(backend.bodies.toString(), backend.bodies.filterKeys { it.endsWith("/v4/vacancies/search.json") }.values.any { "\"query\":\"driver\"" in it })
        activity.onBackPressedDispatcher.onBackPressed()
        AppBoot.runUntil(activity, backend) { AppBoot.screens(activity).let { "SearchResultFragment" !in it && "SearchFragment" in it } }
        activity.onBackPressedDispatcher.onBackPressed()
        AppBoot.runUntil(activity, backend) { activity.isFinishing }
    }

    /**
     * A first start's onboarding shows its two buttons with their words, one under the other; a finger on
     * "continue" closes it and opens the search on the main screen, whose bar's Profile tab shows the profile. Its own
     * sandbox, so it is a first start.
     */
    @Test
    @Config(instrumentedPackages = ["ru.melrivel.app2.testenv.onboarding"])
    fun aFingerOnTheOnboardingsContinueOpensTheSearch() {
        val activity = AppBoot.launch(TIMEOUT_MS) { "OnboardingFragment" in AppBoot.screens(it) }
        val close = activity.findViewById<TextView>(R.id.abClose)
        val next = AppBoot.waitFor { activity.findViewById<TextView>(R.id.abContinue)?.takeIf { it.height > 0 } }
        assertEquals(listOf(activity.getString(R.string.close), activity.getString(R.string.continue_)), listOf(close.text, next.text).map { it.toString() })
        assertTrue("continue lies under close", next.top >= close.bottom)
        AppBoot.touch(next)
        AppBoot.runUntil(activity, backend) { "OnboardingFragment" !in AppBoot.screens(activity) && "SearchFragment" in AppBoot.screens(activity) }
        // The search stands on the main screen, whose bar takes the user on: its Profile tab shows the (signed-out) profile
        assertTrue(AppBoot.screens(activity).toString(), MAIN in AppBoot.screens(activity))
        AppBoot.touch(activity.findViewById(R.id.profile_root))
        AppBoot.runUntil(activity, backend) { "ProfileUnauthorizedFragment" in AppBoot.screens(activity) }
    }

    /** A first start's onboarding "close", touched by a finger, shows the main screen with its bottom bar. Its own sandbox. */
    @Test
    @Config(instrumentedPackages = ["ru.melrivel.app2.testenv.onboardingclose"])
    fun aFingerOnTheOnboardingsCloseShowsTheMainScreen() {
        val activity = AppBoot.launch(TIMEOUT_MS) { "OnboardingFragment" in AppBoot.screens(it) }
        AppBoot.touch(AppBoot.waitFor { activity.findViewById<TextView>(R.id.abClose)?.takeIf { it.height > 0 } })
        AppBoot.runUntil(activity, backend) { AppBoot.screens(activity).let { MAIN in it && "OnboardingFragment" !in it } }
        assertTrue(activity.findViewById<View>(R.id.bottomNavigationView).isShown)
    }

    /**
     * A returning user: once a start went past the onboarding (which marks it seen), the app
     * started again skips it and shows the main screen, whose view model builds without a gap.
     */
    @Test
    fun secondStartShowsTheMainScreen() {
        AppBoot.launch(TIMEOUT_MS) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == MAIN } }
        val again = AppBoot.launch(TIMEOUT_MS) { MAIN in AppBoot.screens(it) }
        assertTrue("main screen not reached: ${AppBoot.screens(again)}", MAIN in AppBoot.screens(again))
        assertTrue("OnboardingFragment" !in AppBoot.screens(again))
    }

    /** The app's Koin ends with the test, so the next test's Application can start its own. */
    @After
    fun stopAppKoin() = stopKoin()

    companion object {
        const val RESULTS_LIST = "SearchResultListFragment"
        const val MAIN = "MainFragment"
        private const val TIMEOUT_MS = 60_000L
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic
        fun device() { backend = AppBoot.prepareDevice() }

        @AfterClass @JvmStatic
        fun closeBackend() = backend.close()
    }
}
