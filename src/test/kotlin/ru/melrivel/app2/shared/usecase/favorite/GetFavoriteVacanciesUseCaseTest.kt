/*
 * Runs GetFavoriteVacanciesUseCase inside the booted app's Koin and fake backend.
 * VacanciesPaginationRepositoryImpl is built by hand so that its favourite cache is one the test
 * holds. The returned paging source is loaded once as a refresh of two items. The test then checks
 * the request sent, the page's ids and next key, and that the loaded ids landed in the cache.
 */
package ru.melrivel.app2.shared.usecase.favorite

import android.os.Looper
import android.provider.Settings
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import app.network.api.VacancySearchApi
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.shared.cache.vacancy.favorite.VacancyFavoriteCache
import ru.melrivel.app2.shared.repository.search.VacanciesPaginationRepositoryImpl
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppTest

/** The favourites list: the use case pages the user's favourite vacancies from API v4 and marks them in the favourite cache. */
@RunWith(RobolectricTestRunner::class)
class GetFavoriteVacanciesUseCaseTest : AppTest() {

    // The favourites list never searches; the search API is the features' own Retrofit service, not in apiModule.
    private val unusedSearch = Proxy.newProxyInstance(
        VacancySearchApi::class.java.classLoader, arrayOf(VacancySearchApi::class.java)
    ) { _, method, _ -> error("favourites do not search (${method.name})") } as VacancySearchApi

    @Test
    fun favouritesArePagedByOffsetAndMarkedAsFavourites() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a5e1d0c0ffee000")
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        // The backend holds three favourites, more than the load size of two.
        backend.favourites += listOf(11, 12, 20)
        val cache = VacancyFavoriteCache()
        val repository = with(GlobalContext.get()) {
            VacanciesPaginationRepositoryImpl(
                get(), unusedSearch, get(named("API_V5_PROFILE")), get(named("API_V6_VACANCIES")),
                get(named("API_V5_SUBSCRIPTION")), cache
            )
        }

        // The source is cast to RxPagingSource so loadSingle can be called directly. A refresh
        // with no key and load size 2 asks for the first page.
        val page = GetFavoriteVacanciesUseCase(repository)()
            .let { it as androidx.paging.rxjava2.RxPagingSource<Int, DataVacancy> }
            .loadSingle(LoadParams.Refresh(null, 2, false)).blockingGet() as LoadResult.Page

        // Exactly one favourites request goes out, a POST to the v4 path.
        assertEquals(listOf("POST /v4/me/vacancies/favourite.json"), backend.requests.filter { "favourite" in it })
        // Only the first two ids come back, and nextKey 2 is the offset after them, leaving 20 for
        // a later load.
        assertEquals(listOf(11, 12), page.data.map { it.id })
        assertEquals(2, page.nextKey)
        shadowOf(Looper.getMainLooper()).idle() // the cache posts its values to the main thread
        assertEquals(true, cache.get(11))
        assertEquals(true, cache.get(12))
    }
}
