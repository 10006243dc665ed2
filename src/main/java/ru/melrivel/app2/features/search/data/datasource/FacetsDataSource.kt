/*
 * Declares a reactive source of search facets: loadFacets signals only completion or failure,
 * while each getter emits one list of facets.
 */
package ru.melrivel.app2.features.search.data.datasource

import io.reactivex.Completable
import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Facet

interface FacetsDataSource {
    fun loadFacets(forceUpdate: Boolean = false): Completable
    fun getProfessions(): Single<List<ApiV5Facet>>
    fun getIndustries(): Single<List<ApiV5Facet>>
    fun getSchedules(): Single<List<ApiV5Facet>>
    fun getExperienceFacets(): Single<List<ApiV5Facet>>
}
