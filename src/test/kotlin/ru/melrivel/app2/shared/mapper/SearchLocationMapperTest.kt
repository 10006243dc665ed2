/*
 * Checks how a search location maps to the filter's location and to a filter city: the default
 * point and region, the dropped zero radius, the renamed fields and the null city.
 */
package ru.melrivel.app2.shared.mapper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.melrivel.app2.components.models.location.DataGeoPoint
import ru.melrivel.app2.components.models.location.DataLatLng
import ru.melrivel.app2.components.models.search.DataSearchLocation
import ru.melrivel.app2.shared.mapper.search.asFilterLocation
import ru.melrivel.app2.shared.mapper.searchfilter.toFilterCity

/** The search location as the filter sees it: Moscow defaults, radius 0 = none, city needs all parts. */
class SearchLocationMapperTest {

    @Test
    fun emptyLocationFallsBackToMoscowAndZeroRadiusIsDropped() {
        // With no point, name or region and a zero radius, each default is filled in and the
        // radius becomes null rather than 0.
        val filter = DataSearchLocation(maxDistance = 0).asFilterLocation()
        assertEquals("Москва", filter.name)
        assertEquals(3, filter.regionId)
        assertEquals(DataGeoPoint(55.751244, 37.618423), filter.geopoint)
        assertNull(filter.maxDistance)

        val near = DataSearchLocation(
            geopoint = DataLatLng(59.9, 30.3), name = "Питер", regionId = 2L, maxDistance = 5, displayAddress = "Невский"
        ).asFilterLocation()
        // The lat/lng pair becomes a geopoint, the Long region id becomes an Int and
        // displayAddress ends up in address.
        assertEquals(DataGeoPoint(59.9, 30.3), near.geopoint)
        assertEquals(2, near.regionId)
        assertEquals(5, near.maxDistance)
        assertEquals("Невский", near.address)
    }

    @Test
    fun cityNeedsShortNameRegionAndPoint() {
        val full = DataSearchLocation(geopoint = DataLatLng(1.0, 2.0), shortName = "Тула", regionId = 71L, hasSubway = false)
        val city = full.toFilterCity()!!
        assertEquals("Тула", city.name)
        assertEquals(71, city.regionId)
        assertEquals(DataGeoPoint(1.0, 2.0), city.geoPoint)
        // Dropping any one of the three parts gives null; hasSubway plays no part.
        assertNull(full.copy(shortName = null).toFilterCity())
        assertNull(full.copy(regionId = null).toFilterCity())
        assertNull(full.copy(geopoint = null).toFilterCity())
    }
}
