package ru.melrivel.app2.shared.mapper.searchfilter

import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.components.models.searchfilter.filter.subway.FilterSubwayOrRadius
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5SearchFilter
import ru.melrivel.app2.components.network.apimodel.v5.subscription.create.ApiV5CreateSubscriptionSearchParams
import ru.melrivel.app2.shared.mapper.search.toApiV5Sort

/**
 * Общий формат поиска по фильтру
 */
fun SearchFilter.toApiV5SearchFilter(): ApiV5SearchFilter = ApiV5SearchFilter(
    query = this.query,
    location = location.toApiV5FilterLocation(this.selectedSubway != true),
    filters = filters?.toApiV5Filter(selectedSubway = selectedSubway == true),
    sort = sort.toApiV5Sort(),
    boosters = filters?.toApiV5Booster()
)

/**
 * Фильтр для подписки
 */
fun SearchFilter.toApiV5CreateSubscriptionSearchParams(): ApiV5CreateSubscriptionSearchParams =
    ApiV5CreateSubscriptionSearchParams(
        query = query,
        location = location.toApiV5FilterLocation(),
        filters = filters?.toApiV5CreateSubscriptionFilter(),
        boosters = filters?.toApiV5Booster()
    )

/**
 * Возвращает фильтр в формате FilterCity
 */
fun SearchFilter.toFilterCity(): FilterCity = FilterCity(
    name = location.name,
    regionId = location.regionId,
    hasSubway = location.hasSubway,
    geoPoint = location.geopoint
)

/**
 * Возвращает фильтр в формате FilterSubwayOrRadius
 */
fun SearchFilter.toFilterSubwayOrRadius() = FilterSubwayOrRadius(
    addressGeoPoint = location.address,
    geoPoint = location.geopoint,
    hasSubway = location.hasSubway,
    nameRegion = location.name,
    regionId = location.regionId,
    radius = location.maxDistance ?: 0,
    type = location.type,
    subwayIds = filters?.subwayStationIds.orEmpty(),
    selectedSubway = selectedSubway ?: false
)
