/*
 * Contract for fetching region suggestions that match a RegionFilter, delivered once as an RxJava
 * Single.
 */
package ru.melrivel.app2.features.search.domain.repository

import io.reactivex.Single

import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.shared.suggester.domain.models.RegionFilter

interface RegionRepository {
    fun getRegionSuggest(filter: RegionFilter): Single<List<DataRegion>>
}
