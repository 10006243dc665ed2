/*
 * Serves search facet lists from one in-memory ApiV5Facets value, fetched by a vacancy search that
 * requests only the facets field. Every getter and loadFacets go through getOrLoadFacets, and only
 * loadFacets can force a reload. Each successful fetch replaces the cache, so calling loadFacets
 * first lets later getters answer without a network call.
 */
package ru.melrivel.app2.features.search.data.datasource

import io.reactivex.Completable
import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Facet
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Facets
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5SearchRequest
import ru.melrivel.app2.components.network.service.ApiV5SearchVacancy

class FacetsDataSourceImpl(
    private val apiVacancy: ApiV5SearchVacancy
) : FacetsDataSource {

    /**
     * Null until the first successful fetch; a failed fetch leaves it as it was.
     */
    private var cachedFacets: ApiV5Facets? = null

    override fun loadFacets(forceUpdate: Boolean): Completable {
        return getOrLoadFacets(forceUpdate).ignoreElement()
    }

    override fun getProfessions(): Single<List<ApiV5Facet>> {
        return getOrLoadFacets()
            .map { it.specializations }
    }

    override fun getIndustries(): Single<List<ApiV5Facet>> {
        return getOrLoadFacets()
            .map { it.industries }
    }

    override fun getSchedules(): Single<List<ApiV5Facet>> {
        return getOrLoadFacets()
            .map { it.schedules }
    }

    override fun getExperienceFacets(): Single<List<ApiV5Facet>> {
        return getOrLoadFacets()
            .map { it.experiences }
    }

    // Uses the cached facets unless a reload is forced; a fresh load refills the cache.
    private fun getOrLoadFacets(forceUpdate: Boolean = false): Single<ApiV5Facets> {
        // The cache is read when this method is called, not on subscription, so a Single built
        // before an earlier fetch succeeds will still fetch again.
        val facets = cachedFacets
        return if (!forceUpdate && facets != null) {
            Single.just(facets)
        } else {
            apiVacancy.search(
                BaseRequest(ApiV5SearchRequest(null, FIELDS, 0, 0))
            ).map { it.response.facets }
                .doOnSuccess { cachedFacets = it }
        }
    }

    companion object {
        private val FIELDS = listOf("facets")
    }
}
