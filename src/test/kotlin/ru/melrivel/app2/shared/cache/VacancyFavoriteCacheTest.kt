/*
 * Wraps an in-memory VacancyFavoriteCache in its repository and watches vacancy 7 both through
 * observe and through direct get calls. Setting the flag reaches both paths. Setting it to false
 * makes reads return null rather than false.
 */
package ru.melrivel.app2.shared.cache

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrivel.app2.shared.cache.vacancy.favorite.VacancyFavoriteCache
import ru.melrivel.app2.shared.cache.vacancy.favorite.repository.VacancyFavoriteCacheRepositoryImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VacancyFavoriteCacheTest {

    @Test
    fun favoriteMarkReachesObserversAndUnsettingRemovesIt() {
        val cache = VacancyFavoriteCache()
        val repository = VacancyFavoriteCacheRepositoryImpl(cache)
        val observed = repository.observe(7)
        assertNull(observed.value)

        cache.setFavorite(7, true)
        // The observed value is checked only after the main looper has run its pending work.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, observed.value)
        assertEquals(true, repository.get(7))
        assertNull(repository.get(8))

        // After setting false, get returns null, the same as for vacancy 8, which was never set.
        cache.setFavorite(7, false)
        assertNull(repository.get(7))
    }
}
