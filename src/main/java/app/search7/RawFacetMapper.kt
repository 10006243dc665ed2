/*
 * Feeds raw facets for FacetSourceOne: loadFacets returns repository.getRawFacets() unchanged.
 * mapFacet converts each facet with FacetMapping.toItem and returns it as Any, so callers must
 * cast the result.
 */
package app.search7

import app.search.data.FacetRepository
import app.search.result.AsyncResult
import app.search.source.FacetSourceOne
import com.google.android.gms.internal.measurement.FacetMapping
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Facet
import ru.melrivel.app2.features.search.data.repository.BaseFacetRepositoryImpl

class RawFacetMapper(
    val repository: FacetRepository
) : BaseFacetRepositoryImpl(), FacetSourceOne {
    override fun mapFacet(facet: ApiV5Facet): Any {
        return FacetMapping.toItem(facet)
    }

    override fun loadFacets(): AsyncResult<List<ApiV5Facet>> {
        return repository.getRawFacets()
    }
}
