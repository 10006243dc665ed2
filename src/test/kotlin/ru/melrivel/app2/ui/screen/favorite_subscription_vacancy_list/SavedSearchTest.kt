package ru.melrivel.app2.ui.screen.favorite_subscription_vacancy_list

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.StandInBackend
import backend.StandInCatalogue
import com.google.android.material.snackbar.Snackbar
import java.time.Duration
import org.junit.Assert.assertEquals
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
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.features.search.results.runLaidOut
import ru.melrivel.app2.shared.applink.FavoriteSubscriptionsListData
import ru.melrivel.app2.shared.applink.usecase.UpdateDeepLinkDataUseCase
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.shared.usecase.auth.GetAuthorizeUseCase
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import ru.melrivel.app2.ui.screen.favorite_subscription_vacancy_list.activity.SubscribeVacancyActivity

/**
 * Job 13, saved searches: a signed-in user's "add subscriptions" on the main screen's results saves the
 * search once (v3 POST subscriptions), the screen says so, and the saved-searches link opens the favourites'
 * saved-searches tab, which lists it. SubscribeVacancyActivity opened for a saved search (the app's global
 * action with its id) loads that search from the backend (v5 me/vacancies/subscriptions.json) and lists the
 * vacancies its query finds. Its own sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.savedsearch"])
class SavedSearchTest : AppTest() {

    @Test
    fun addSubscriptionsSavesTheSearchOnceAndTheTabListsIt() {
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val main = AppBoot.launch(60_000) { "SearchResultFragment" in AppBoot.screens(it) }
        val koin = GlobalContext.get()
        koin.get<AuthManager>().saveAuthInfo(DataAuthInfo(42, DataApiV3Token("stand-in", 3600, "stand-in"), "stand-in")).subscribe()
        AppBoot.runUntil(main, backend) { koin.get<GetAuthorizeUseCase>().isAuthorized() }

        // A user taps once the results show and the start's tip (a snackbar, which a newer one waits behind) has gone
        runLaidOut(main, backend) { AppBoot.vacancyRows(main) > 0 && !snackbar(main.window.decorView) }
        val before = backend.savedSearches.keys.toSet()
        AppBoot.menuItem(main, R.id.add_subscriptions).performClick()
        val created = main.getString(R.string.subscription_created)
        runLaidOut(main, backend) { created in AppBoot.texts(main.window.decorView) }
        assertEquals(1, backend.requests.count { it == "POST /api/v3/subscriptions" })
        val saved = backend.savedSearches.filterKeys { it !in before }.values.single().ifEmpty { main.getString(R.string.subscription_default_name) }

        koin.get<UpdateDeepLinkDataUseCase>()(FavoriteSubscriptionsListData.INSTANCE)
        runLaidOut(main, backend) { "FavoriteSubscriptionsFragment" in AppBoot.screens(main) && saved in AppBoot.texts(main.window.decorView, shownOnly = true) }
        assertEquals(1, backend.requests.count { it == "POST /api/v3/subscriptions" })
    }

    private fun snackbar(view: View): Boolean = view is Snackbar.SnackbarLayout || view is ViewGroup && (0 until view.childCount).any { snackbar(view.getChildAt(it)) }

    @Test
    fun aSavedSearchListsTheVacanciesOfItsQuery() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a5e1d0c0ffee000")
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        backend.savedSearches[11L] = "Driver"
        backend.savedSearches[12L] = "Cook"
        val open = MainFragmentGraphDirections.actionGlobalSubscribeVacancyActivity("11")
        val intent = Intent(app, SubscribeVacancyActivity::class.java).putExtras(open.arguments)
        val activity = Robolectric.buildActivity(SubscribeVacancyActivity::class.java, intent).setup().get()

        val (drivers, cooks) = listOf("Driver", "Cook").map { q -> StandInCatalogue.VACANCIES.filter { StandInCatalogue.matches(it, q) }.map { it.title } }
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end && AppBoot.texts(activity.window.decorView, shownOnly = true).none { it in drivers }) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.window.decorView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            Thread.sleep(20)
        }
        val shown = AppBoot.texts(activity.window.decorView, shownOnly = true)
        assertTrue("shown: $shown; asked: ${backend.requests}", shown.any { it in drivers })
        assertTrue(shown.none { it in cooks })
    }

    /** A saved search the backend does not have (deleted elsewhere) starts no search and lists nothing. */
    @Test
    fun anUnknownSavedSearchListsNothing() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a5e1d0c0ffee000")
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        backend.requests.clear()
        val intent = Intent(app, SubscribeVacancyActivity::class.java)
            .putExtras(MainFragmentGraphDirections.actionGlobalSubscribeVacancyActivity("99").arguments)
        val activity = Robolectric.buildActivity(SubscribeVacancyActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(backend.requests.toString(), backend.requests.any { it.endsWith(StandInBackend.SAVED_SEARCHES) })
        assertTrue(backend.requests.toString(), backend.requests.none { r -> StandInBackend.SEARCHES.any { r.endsWith(it) } })
        assertTrue(AppBoot.texts(activity.window.decorView, shownOnly = true).none { it in StandInCatalogue.VACANCIES.map { v -> v.title } })
    }

}
