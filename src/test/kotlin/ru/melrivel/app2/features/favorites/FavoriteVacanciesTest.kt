package ru.melrivel.app2.features.favorites

import android.os.Looper
import backend.StandInCatalogue
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.network.model.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.features.favorites.ui.favoritevacancies.FavoriteVacanciesFragment
import ru.melrivel.app2.features.favorites.ui.pager.FavoriteFragment
import ru.melrivel.app2.features.favorites.ui.pager.FavoriteScreenId
import androidx.core.os.bundleOf
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.shared.usecase.favorite.FavoriteUseCase
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import java.time.Duration

/**
 * Job 13, favourites: a signed-in user stars vacancies through the app's favourite use case (as the
 * results list's star does) and takes one star back; the favourites' vacancy tab, in the app's Koin,
 * lists what the backend keeps starred.
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteVacanciesTest : AppTest() {

    @Test
    fun theVacancyTabListsTheStarredVacancies() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a5e1d0c0ffee000")
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        val favorites = GlobalContext.get().get<FavoriteUseCase>()
        listOf(3, 8).forEach { favorites.sendVacancyFavoriteAction(it, ApiV4FavoriteActionType.ADD_TO_FAVORITE).blockingGet() }
        val removed = favorites.sendVacancyFavoriteAction(8, ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE).blockingGet()
        assertTrue(removed.response.vacancies!!.single().isSucceed)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FavoriteVacanciesFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val end = System.currentTimeMillis() + 20_000
        // A row shows the vacancy's company: the starred one's, not the unstarred one's
        val (starred, unstarred) = listOf(3, 8).map { StandInCatalogue.byId(it)!!.company.name }
        while (System.currentTimeMillis() < end && starred !in texts(fragment.view)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.window.decorView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            Thread.sleep(20)
        }
        assertTrue("shown: ${texts(fragment.view)}; asked: ${backend.requests}", starred in texts(fragment.view))
        assertTrue(texts(fragment.view).toString(), unstarred !in texts(fragment.view))
        assertEquals(setOf(3), backend.favourites)
    }

    /**
     * The bottom bar's favourites destination (app_bottom's favoriteFragment) opened on its saved
     * searches tab: the pager shows both tabs, and the tab lists the backend's saved searches.
     */
    @Test
    fun thePagersSubscriptionTabListsTheSavedSearches() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a5e1d0c0ffee000")
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        backend.savedSearches[21L] = "Welder"
        backend.savedSearches[22L] = "Baker"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pager = FavoriteFragment().apply { arguments = bundleOf("screenId" to FavoriteScreenId.SUBSCRIPTIONS) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, pager).commitNow()
        val end = System.currentTimeMillis() + 20_000
        val (w, h) = listOf(1080, 1920).map { View.MeasureSpec.makeMeasureSpec(it, View.MeasureSpec.EXACTLY) }
        while (System.currentTimeMillis() < end && "Baker" !in texts(pager.view)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.window.decorView.apply { measure(w, h); layout(0, 0, 1080, 1920) }
            Thread.sleep(20)
        }
        val shown = texts(pager.view)
        assertTrue("shown: $shown; asked: ${backend.requests}", shown.containsAll(listOf("Welder", "Baker")))
        assertTrue(shown.toString(), shown.containsAll(listOf(app.getString(R.string.Favourite_vacancies), app.getString(R.string.Search_subscribes))))
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
