/*
 * Checks that GetRegionSuggestUseCase passes its arguments unchanged into the RegionFilter it
 * hands to RegionRepository, using a repository that records the filter and returns an empty list.
 */
package ru.melrivel.app2.features.search

import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.features.search.domain.repository.RegionRepository
import ru.melrivel.app2.features.search.domain.usecase.suggest.GetRegionSuggestUseCase
import ru.melrivel.app2.shared.suggester.domain.models.RegionFilter

class GetRegionSuggestUseCaseTest {

    @Test
    fun queryLimitCityIdsAndTypesReachTheRepositoryFilter() {
        var asked: RegionFilter? = null
        val repository = object : RegionRepository {
            override fun getRegionSuggest(filter: RegionFilter): Single<List<DataRegion>> {
                asked = filter
                return Single.just(emptyList())
            }
        }

        // Query and limit are positional while the ids are named. The use case must put each one
        // in the matching RegionFilter field, and typeIds must keep their order 4, 2.
        GetRegionSuggestUseCase(repository).invoke("Каз", 20, idsCity = listOf(7), typeIds = listOf(4, 2)).blockingGet()

        assertEquals(RegionFilter(ids = listOf(7), query = "Каз", typeIds = listOf(4, 2), limit = 20), asked)
    }
}
