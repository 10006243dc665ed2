/*
 * Contract for fetching subway station suggestions within one region, using an optional text query
 * and a result limit.
 */
package ru.melrivel.app2.features.search.domain.repository

import io.reactivex.Single

import ru.melrivel.app2.components.models.subway.SubwayStation

interface SubwayRepository {
    /**Get city subway.*/
    fun subwaySuggest(query: String?, regionId: Int, limit: Int): Single<List<SubwayStation>>
}
