package ru.melrivel.app2.features.company.data.models.response.company

import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import ru.melrivel.app2.features.company.domain.entity.company.CompanyRepresentation
import ru.melrivel.app2.shared.mapper.filter.metrostation.toDataModel
import ru.melrivel.app2.shared.mapper.region.toDataModel

/**
 * A missing map zoom defaults to 16f. The point is copied coordinate by coordinate into
 * MelrivelLatLng. Null lists and a null region stay null.
 */
fun ApiV4CompanyRepresentation.toEntity(): CompanyRepresentation {
    return CompanyRepresentation(
        id = id,
        name = name,
        isMain = isMain,
        address = address,
        phones = phones,
        point = point?.let { MelrivelLatLng(latitude = it.latitude, longitude = it.longitude) },
        subwayStations = subwayStations?.map { it.toDataModel() },
        isShowOnMap = isShowOnMap,
        mapZoom = mapZoom ?: 16f,
        webSite = webSite,
        region = region?.toDataModel(),
    )
}
