/*
 * Boots the app to the search results, hands the deep-link use case a recommendations link, and
 * polls until the recommendations list shows the first catalogue vacancy's title. It then checks
 * that the recommends endpoint was requested and that the recommendations fragment is on screen.
 */
package ru.melrivel.app2.features.recommendations

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import backend.StandInCatalogue
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.applink.RecommendedVacanciesLinkData
import ru.melrivel.app2.shared.applink.usecase.UpdateDeepLinkDataUseCase
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * A recommendations link on the main screen (DeepLinkNavigateUtil → vacancy_recommendations_navigation) opens
 * the recommended vacancies, which ask v4 app/vacancy/me/recommends.json and list what the backend recommends.
 */
@RunWith(RobolectricTestRunner::class)
class RecommendationsLinkTest : AppTest() {

    @Test
    fun theLinkOpensTheRecommendedVacancies() {
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val main = AppBoot.launch(60_000) { "SearchResultFragment" in AppBoot.screens(it) }
        // Invoking the use case with the link data is all it takes; the main screen reacts by
        // navigating.
        GlobalContext.get().get<UpdateDeepLinkDataUseCase>()(RecommendedVacanciesLinkData.INSTANCE)
        val first = StandInCatalogue.VACANCIES.first().title
        AppBoot.runUntil(main, backend) {
            // Returning false keeps runUntil polling while the list is missing or hidden.
            val rows = main.findViewById<RecyclerView>(R.id.rvVacancyRecommendations)?.takeIf { it.isShown } ?: return@runUntil false
            // A RecyclerView creates its rows only on layout, so it is measured and laid out at
            // 1080x1920 on each pass before its texts are read.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1920)
            first in AppBoot.texts(rows)
        }
        // The recorded requests are the failure message, showing what was asked instead.
        assertTrue(backend.requests.toString(), backend.requests.any { it.endsWith("/v4/app/vacancy/me/recommends.json") })
        assertTrue(AppBoot.screens(main).toString(), "VacancyRecommendationsFragment" in AppBoot.screens(main))
    }
}
