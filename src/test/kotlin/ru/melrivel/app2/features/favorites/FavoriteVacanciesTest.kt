package ru.melrivel.app2.features.favorites

import backend.StandInCatalogue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.components.network.model.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.features.search.results.runLaidOut
import ru.melrivel.app2.shared.applink.FavoriteLinkData
import ru.melrivel.app2.shared.applink.usecase.UpdateDeepLinkDataUseCase
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.usecase.auth.GetAuthorizeUseCase
import ru.melrivel.app2.shared.usecase.favorite.FavoriteUseCase
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * Job 13, favourites: a signed-in user stars vacancies through the app's favourite use case (as the
 * results list's star does) and takes one star back; the favourites link on the main screen
 * (DeepLinkNavigateUtil → favorite_nav_graph) opens the favourites, whose vacancy tab lists what the
 * backend keeps starred. Its own sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.favorites"])
class FavoriteVacanciesTest : AppTest() {

    @Test
    fun theFavouritesLinkListsTheStarredVacancies() {
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val main = AppBoot.launch(60_000) { "MainFragment" in AppBoot.screens(it) }
        val koin = GlobalContext.get()
        koin.get<AuthManager>().saveAuthInfo(DataAuthInfo(42, DataApiV3Token("stand-in", 3600, "stand-in"), "stand-in")).subscribe()
        AppBoot.runUntil(main, backend) { koin.get<GetAuthorizeUseCase>().isAuthorized() }
        val favorites = koin.get<FavoriteUseCase>()
        listOf(3, 8).forEach { favorites.sendVacancyFavoriteAction(it, ApiV4FavoriteActionType.ADD_TO_FAVORITE).blockingGet() }
        val removed = favorites.sendVacancyFavoriteAction(8, ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE).blockingGet()
        assertTrue(removed.response.vacancies!!.single().isSucceed)

        koin.get<UpdateDeepLinkDataUseCase>()(FavoriteLinkData.INSTANCE)
        // A row shows the vacancy's company: the starred one's, not the unstarred one's
        val (starred, unstarred) = listOf(3, 8).map { StandInCatalogue.byId(it)!!.company.name }
        runLaidOut(main, backend) { starred in AppBoot.texts(main.window.decorView, shownOnly = true) }
        assertTrue("FavoriteVacanciesFragment" in AppBoot.screens(main))
        assertTrue(unstarred !in AppBoot.texts(main.window.decorView, shownOnly = true))
        assertEquals(setOf(3), backend.favourites)
    }
}
