/*
 * Chooses the one work region to preselect for the Response, ResponseV2 and Edit flow types, and
 * returns an empty list for every other type. For those three types it tries, in order, the region
 * saved in filter storage, then the vacancy's city, then a hard-coded FilterCity literal. Because
 * the last fallback is never null, the list for those types always has exactly one element.
 */
package ru.melrivel.app2.features.resume.createbysteps.domain.usecase

import ru.melrivel.app2.shared.usecase.filter.GetFilterRegionFromStorageUseCase
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.runBlocking
import ru.melrivel.app2.components.models.searchfilter.filter.city.toDataRegion
import resume.create.CreateSoltaRa
import ru.melrivel.app2.components.models.city.DataCity
import ru.melrivel.app2.components.models.location.DataGeoPoint
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType.Edit
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType.Response
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType.ResponseV2
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity

class GetSoltaRaDefaultWorkRegionsUseCase(
    private val soltaRaRepository: CreateSoltaRa,
    private val cityStorage: GetFilterRegionFromStorageUseCase
) {

    fun getDefaultWorkRegions(): List<DataRegion> {
        val flowType = soltaRaRepository.getFlowState().type
        return if (flowType is Response ||
            flowType is ResponseV2 ||
            flowType is Edit
        ) {
            // runBlocking holds the calling thread until the storage Rx source emits, so the
            // method can return a plain list.
            val defaultDataCity = runBlocking {
                val currentCity = cityStorage().await().orElse(null)

                if (currentCity != null) {
                    return@runBlocking currentCity.toDataRegion()
                }

                // This point is reached only when storage holds no region. Edit may carry no
                // vacancy data, and then defaultCity stays null.
                val defaultCity: DataCity? = when (flowType) {
                    is Response -> {
                        flowType.vacancyData.city
                    }
                    is ResponseV2 -> {
                        flowType.vacancyData.city
                    }
                    is Edit -> {
                        flowType.vacancyData?.city
                    }
                    else -> {
                        null
                    }
                }

                // The vacancy city's id and name become the region, with false and nulls passed
                // for the remaining three fields.
                val defaultRegion =
                    defaultCity?.let { DataRegion(it.id, it.name, false, null, null) }

                // This fallback applies when no stored region and no vacancy city exist, for
                // example an Edit flow whose vacancyData is null.
                defaultRegion ?: FilterCity(
                    hasSubway = true,
                    name = "Москва",
                    regionId = 3,
                    geoPoint = DataGeoPoint(latitude = 55.751244, longitude = 37.618423)
                ).toDataRegion()
            }

            listOf(defaultDataCity)
        } else {
            emptyList()
        }
    }
}
