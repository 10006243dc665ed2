/*
 * Extension functions convert a SearchFilter into FilterCity, FilterSubwayOrRadius and DataFilter,
 * taking place data from location and user choices from the nullable filters. Each call builds a
 * new object. Missing values become null, zero or empty lists instead of failing.
 */
@file:JvmName("SearchFilterKt")

package ru.melrivel.app2.features.search.domain.entity.filterresponse

import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.filter.experience.DataFilterWorkExperience
import ru.melrivel.app2.components.models.filter.specializations.DataFilterSpecialization
import ru.melrivel.app2.components.models.filter.workschedule.DataFilterWorkSchedule
import ru.melrivel.app2.features.search.domain.entity.filter.FilterCity
import ru.melrivel.app2.features.search.domain.entity.filter.FilterSubwayOrRadius

fun SearchFilter.toFilterCity(): FilterCity {
    return FilterCity(
        regionName = location.name,
        regionId = location.regionId,
        hasSubway = location.hasSubway
    )
}

/**
 * Radius falls back to 0 when maxDistance is null. stationIds falls back to an empty list when
 * filters or its station list is null. subwayTransition carries selectedSubway as is.
 */
fun SearchFilter.toFilterSubwayOrRadius(): FilterSubwayOrRadius {
    return FilterSubwayOrRadius(
        geopoint = location.geopoint,
        address = location.address,
        regionId = location.regionId,
        regionName = location.name,
        radius = location.maxDistance ?: 0,
        stationIds = filters?.subwayStationIds ?: emptyList(), // null вернет emptyList
        hasSubway = location.hasSubway,
        subwayTransition = selectedSubway,
        type = location.type
    )
}

/**
 * Each id list in filters is mapped to data objects that keep id, name and selected; if filters or
 * the list is null, the result is an empty list.
 */
fun SearchFilter.toDataFilter(): DataFilter {
    return DataFilter(
        query = query,
        location = location.toDataSearchLocation(),
        minSalary = filters?.minSalary,
        schedules = filters?.scheduleIds?.map {
            // The third and fourth schedule fields get an empty string and 0L.
            DataFilterWorkSchedule(
                it.id,
                it.name,
                "",
                0L,
                it.selected
            )
        } ?: emptyList(),
        specializations = filters?.specializationIds?.map {
            DataFilterSpecialization(
                id = it.id,
                name = it.name,
                selected = it.selected
            )
        } ?: emptyList(),
        experience = filters?.experienceIds?.map {
            // Only the first experience entry is kept, whatever its selected flag; a null or empty
            // list gives null.
            DataFilterWorkExperience(
                id = it.id,
                name = it.name,
                selected = it.selected
            )
        }?.firstOrNull(),
        onlyEmployers = filters?.isEmployersOnly,
        hasPhone = filters?.hasPhone,
        disallowRelocation = filters?.disallowRelocation
    )
}
