package ru.melrivel.app2.features.favorites

import backend.StandInCatalogue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.features.search.results.runLaidOut
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.usecase.auth.GetAuthorizeUseCase
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * Job 13, favourites and saved searches: a signed-in user stars a row of the main screen's results and saves the
 * search (the results' "add subscriptions": one v3 POST subscriptions, and the screen says so); the bottom bar's favourites tab lists the
 * starred vacancy, not an unstarred one, and its subscriptions page the saved search, whose row opens the
 * vacancies that search finds. Its own sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.favorites"])
class FavouritesTabTest : AppTest() {

    @Test
    fun theFavouritesTabListsTheStarredVacancyAndTheSavedSearch() {
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val main = AppBoot.launch(60_000) { "SearchResultFragment" in AppBoot.screens(it) }
        val koin = GlobalContext.get()
        koin.get<AuthManager>().saveAuthInfo(DataAuthInfo(42, DataApiV3Token("stand-in", 3600, "stand-in"), "stand-in")).subscribe()
        AppBoot.runUntil(main, backend) { koin.get<GetAuthorizeUseCase>().isAuthorized() }
        // A user taps once the results show and the start's tip (a snackbar, which a newer one waits behind) has gone
        runLaidOut(main, backend) { AppBoot.vacancyRows(main) > 1 && !snackbar(main.window.decorView) }

        // The first row's star; the second row stays unstarred
        val list = main.findViewById<RecyclerView>(R.id.recycler_search_result_vacancy)
        val rows = (0 until list.childCount).map(list::getChildAt).filter { it.findViewById<View>(R.id.star_favorite) != null }
        val (starred, unstarred) = rows.take(2).map { it.findViewById<TextView>(R.id.vacancy_name).text.toString() }
        rows.first().findViewById<View>(R.id.star_favorite).performClick()
        runLaidOut(main, backend) { backend.favourites.isNotEmpty() }
        assertEquals(listOf(starred), backend.favourites.map { StandInCatalogue.byId(it)!!.title })

        AppBoot.menuItem(main, R.id.add_subscriptions).performClick()
        val created = main.getString(R.string.subscription_created)
        runLaidOut(main, backend) { created in AppBoot.texts(main.window.decorView) }
        assertEquals(1, backend.requests.count { it == "POST /api/v3/subscriptions" })
        val saved = backend.savedSearches.values.single().ifEmpty { main.getString(R.string.subscription_default_name) }

        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.favoriteFragment).performClick()
        runLaidOut(main, backend) { "FavoriteVacanciesFragment" in AppBoot.screens(main) && starred in shown(main) }
        assertTrue(unstarred !in shown(main))

        main.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.view.performClick()
        runLaidOut(main, backend) { "FavoriteSubscriptionsFragment" in AppBoot.screens(main) && saved in shown(main) }
        val row = main.findViewById<RecyclerView>(R.id.recyclerView_subscriptions).let { subs ->
            (0 until subs.childCount).map(subs::getChildAt).first { it.findViewById<TextView>(R.id.title_text)?.text == saved }
        }
        // with the region it was saved in (the app's default city), not the country
        assertTrue(AppBoot.texts(row).toString(), AppBoot.texts(row).any { "Moscow" in it })
        row.performClick()
        // The search's vacancies, starred or not
        runLaidOut(main, backend) { "SubscribeVacancyListFragment" in AppBoot.screens(main) && shown(main).containsAll(listOf(starred, unstarred)) }
    }

    private fun shown(main: FragmentActivity) = AppBoot.texts(main.window.decorView, shownOnly = true)

    private fun snackbar(view: View): Boolean = view is Snackbar.SnackbarLayout || view is ViewGroup && (0 until view.childCount).any { snackbar(view.getChildAt(it)) }
}
