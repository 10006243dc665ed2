/*
 * Exercises FilterRepositoryImpl's two stages. updateFilter edits a working filter. applyFilter
 * turns it into the applied filter, renews the search id and emits a count of set filter groups.
 * clearFilter resets the working filter.
 */
package ru.melrivel.app2.features.search

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import ru.melrivel.app2.features.search.data.repository.FilterRepositoryImpl
import ru.melrivel.app2.features.search.domain.entity.FilterData
import ru.melrivel.app2.features.search.domain.entity.filterresponse.Filter
import ru.melrivel.app2.features.search.domain.entity.filterresponse.FilterLocation
import ru.melrivel.app2.features.search.domain.entity.filterresponse.SearchFilter

class FilterRepositoryImplTest {

    @Test
    fun applyingCountsSetGroupsFromMinusOneAndRenewsSearchId() {
        val repository = FilterRepositoryImpl()
        // Subscribed before any update: the stream already holds -1, and updateFilter adds no
        // count, so only the apply adds the 2.
        val counts = repository.subscribeOnApplyingFilterCount().test()
        val filter = SearchFilter(
            query = "driver",
            filters = Filter(
                minSalary = 50000,
                scheduleIds = setOf(FilterData(6, "remote")),
                experienceIds = listOf(FilterData(1, "none")),
                subwayStationIds = emptyList()
            )
        )
        repository.updateFilter(filter)
        val idBefore = repository.getSearchId()
        // The short pause separates reading the old search id from the apply that must renew it.
        Thread.sleep(2)

        repository.applyFilter()

        // empty subway list is not counted: three groups set give 2
        counts.assertValues(-1, 2)
        assertEquals(filter, repository.getCurrentApplyFilter())
        // The applied filter is equal to the one passed in but is a different object.
        assertNotSame(filter, repository.getCurrentApplyFilter())
        assert(idBefore != repository.getSearchId())
    }

    @Test
    fun clearDropsQueryAndFiltersButKeepsRegionWithRadiusZero() {
        val repository = FilterRepositoryImpl()
        repository.updateFilter(
            SearchFilter(
                query = "cook",
                location = FilterLocation(name = "Kazan", regionId = 88, maxDistance = 5),
                filters = Filter(minSalary = 1)
            )
        )

        // Called with its default argument.
        repository.clearFilter()

        val cleared = repository.getCurrentFilter()
        assertNull(cleared.query)
        assertNull(cleared.filters)
        // Name and regionId stay, but maxDistance drops from 5 to 0.
        assertEquals(FilterLocation(name = "Kazan", regionId = 88, maxDistance = 0), cleared.location)
    }
}
