/*
 * Feeds the primary facet list: loadFacets returns repository.getPrimaryFacets() unchanged.
 * mapFacet converts each facet with FacetMapping.toItem and returns it as Any, so callers must
 * cast the result themselves.
 */
package app.search7

import app.search.data.FacetRepository
import app.search.result.AsyncResult
import app.search.source.FacetSourcePrimary
import com.google.android.gms.internal.measurement.FacetMapping
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Facet
import ru.melrivel.app2.features.search.data.repository.BaseFacetRepositoryImpl

class PrimaryFacetMapper(
    val repository: FacetRepository
) : BaseFacetRepositoryImpl(), FacetSourcePrimary {
    override fun mapFacet(facet: ApiV5Facet): Any {
        return FacetMapping.toItem(facet)
    }

    override fun loadFacets(): AsyncResult<List<ApiV5Facet>> {
        return repository.getPrimaryFacets()
    }
}
