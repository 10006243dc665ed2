package app.region.search

import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity

/**
 * Told when a city is picked in a region search; the city may be null.
 */
interface RegionTypeClickListener {
    fun onCitySelected(city: FilterCity?)
}
