/*
 * Opens SubscribeVacancyActivity under Robolectric with the arguments of the app's global
 * navigation action for a saved-search id, then checks the texts its window shows and the requests
 * the backend recorded. Each test sets the device's Android id and a v4 token in the AuthStorage
 * from Koin before the activity is built. It pumps the main looper by hand in timed loops.
 */
package ru.melrivel.app2.ui.screen.favorite_subscription_vacancy_list

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import backend.StandInBackend
import backend.StandInCatalogue
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import ru.melrivel.app2.ui.screen.favorite_subscription_vacancy_list.activity.SubscribeVacancyActivity

/**
 * Job 13, saved searches (saving one and reaching it by the favourites tab: FavouritesTabTest):
 * SubscribeVacancyActivity opened for a saved search (the app's global action with its id) loads that search
 * from the backend (v5 me/vacancies/subscriptions.json) and lists the vacancies its query finds. Its own sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.savedsearch"])
class SavedSearchTest : AppTest() {

    @Test
    fun aSavedSearchListsTheVacanciesOfItsQuery() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a5e1d0c0ffee000")
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        // Only search 11 is opened, so search 12's query acts as a control: its vacancies must not
        // appear.
        backend.savedSearches[11L] = "Driver"
        backend.savedSearches[12L] = "Cook"
        // The id goes in as a string, and putExtras copies the action's argument bundle so the
        // activity reads it as if navigation had opened it.
        val open = MainFragmentGraphDirections.actionGlobalSubscribeVacancyActivity("11")
        val intent = Intent(app, SubscribeVacancyActivity::class.java).putExtras(open.arguments)
        // setup() takes the activity through create, start, resume and visible before the loop.
        val activity = Robolectric.buildActivity(SubscribeVacancyActivity::class.java, intent).setup().get()

        // The expected titles come from the catalogue through the same matches rule; the first
        // list is for "Driver" and the second for "Cook".
        val (drivers, cooks) = listOf("Driver", "Cook").map { q -> StandInCatalogue.VACANCIES.filter { StandInCatalogue.matches(it, q) }.map { it.title } }
        // Waits at most 30 s of wall time and stops early once any Driver title is shown.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end && AppBoot.texts(activity.window.decorView, shownOnly = true).none { it in drivers }) {
            // Runs the main-looper tasks that are due within the next 50 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // A fresh measure and layout gives newly added rows a size, so a shown-only text
            // lookup can count them.
            activity.window.decorView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            // Lets work on other threads progress in real time between looper steps.
            Thread.sleep(20)
        }
        val shown = AppBoot.texts(activity.window.decorView, shownOnly = true)
        // On failure the message lists the shown texts and the requests made.
        assertTrue("shown: $shown; asked: ${backend.requests}", shown.any { it in drivers })
        assertTrue(shown.none { it in cooks })
    }

    /** A saved search the backend does not have (deleted elsewhere) starts no search and lists nothing. */
    @Test
    fun anUnknownSavedSearchListsNothing() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a5e1d0c0ffee000")
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        // Clears earlier requests so the checks below see only this test's calls.
        backend.requests.clear()
        val intent = Intent(app, SubscribeVacancyActivity::class.java)
            .putExtras(MainFragmentGraphDirections.actionGlobalSubscribeVacancyActivity("99").arguments)
        val activity = Robolectric.buildActivity(SubscribeVacancyActivity::class.java, intent).setup().get()
        // Always waits the full 5 s, because the test checks that something is absent.
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // The saved searches are still fetched.
        assertTrue(backend.requests.toString(), backend.requests.any { it.endsWith(StandInBackend.SAVED_SEARCHES) })
        // No request ends with any search endpoint, so no search started.
        assertTrue(backend.requests.toString(), backend.requests.none { r -> StandInBackend.SEARCHES.any { r.endsWith(it) } })
        assertTrue(AppBoot.texts(activity.window.decorView, shownOnly = true).none { it in StandInCatalogue.VACANCIES.map { v -> v.title } })
    }

}
