package ru.melrivel.app2.features.search.domain.usecase.suggest

import chat.sync.GeoPointProvider
import ru.melrivel.app2.features.search.domain.repository.SearchRepository

class GetSearchSuggestUseCase(
    private val repository: SearchRepository,
    private val geoPointProvider: GeoPointProvider
) {

    /**
     * The suggest request waits for a geo point; if that stream fails, no suggest request is made.
     */
    fun invoke(query: String) = geoPointProvider.getGeoPoint()
        .flatMap { geoPoint -> repository.getSuggest(query, geoPoint) }
        .map { suggest -> suggest.mapToSuggestDomain() }

}
