package ru.melrivel.app2.shared.usecase.favorite

import android.app.Application
import android.os.Looper
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import app.network.api.VacancySearchApi
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.shared.cache.vacancy.favorite.VacancyFavoriteCache
import ru.melrivel.app2.shared.repository.search.VacanciesPaginationRepositoryImpl
import ru.melrivel.app2.testenv.FakeBackend

/** The favourites list: the use case pages the user's favourite vacancies from API v4 and marks them in the favourite cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetFavoriteVacanciesUseCaseTest {

    // The favourites list never searches; the search API is the features' own Retrofit service, not in apiModule.
    private val unusedSearch = Proxy.newProxyInstance(
        VacancySearchApi::class.java.classLoader, arrayOf(VacancySearchApi::class.java)
    ) { _, method, _ -> error("favourites do not search (${method.name})") } as VacancySearchApi

    @Test
    fun favouritesArePagedByOffsetAndMarkedAsFavourites() {
        val backend = FakeBackend().reply(
            """{"response":{"total":3,"vacancies":[
               {"id":11,"title":"Driver","is_favourite":true,"status":"published","company":{"id":1,"name":"A","type":"company"}},
               {"id":12,"title":"Cook","is_favourite":true,"status":"published","company":{"id":2,"name":"B","type":"company"}}]}}"""
        )
        val cache = VacancyFavoriteCache()
        val repository = backend.fromApiModule {
            VacanciesPaginationRepositoryImpl(
                get(), unusedSearch, get(named("API_V5_PROFILE")), get(named("API_V6_VACANCIES")),
                get(named("API_V5_SUBSCRIPTION")), cache
            )
        }

        val page = GetFavoriteVacanciesUseCase(repository)()
            .let { it as androidx.paging.rxjava2.RxPagingSource<Int, DataVacancy> }
            .loadSingle(LoadParams.Refresh(null, 2, false)).blockingGet() as LoadResult.Page

        val call = backend.calls.single()
        assertEquals("/v4/me/vacancies/favourite.json", call.path)
        assertEquals(0, call.body.getAsJsonObject("request")["offset"].asInt)
        assertEquals(2, call.body.getAsJsonObject("request")["limit"].asInt)
        assertEquals(listOf(11, 12), page.data.map { it.id })
        assertEquals(2, page.nextKey)
        shadowOf(Looper.getMainLooper()).idle() // the cache posts its values to the main thread
        assertEquals(true, cache.get(11))
        assertEquals(true, cache.get(12))
    }
}
