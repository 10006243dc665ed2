/*
 * Feeds the main facet list: loadFacets returns repository.getMainFacets() unchanged. mapFacet
 * passes each facet to FacetMapping.toItem and returns it as Any, so callers must cast it to the
 * expected item type.
 */
package app.search7

import app.search.data.FacetRepository
import app.search.result.AsyncResult
import app.search.source.FacetSourceMain
import com.google.android.gms.internal.measurement.FacetMapping
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Facet
import ru.melrivel.app2.features.search.data.repository.BaseFacetRepositoryImpl

class MainFacetMapper(
    val repository: FacetRepository
) : BaseFacetRepositoryImpl(), FacetSourceMain {
    override fun mapFacet(facet: ApiV5Facet): Any {
        return FacetMapping.toItem(facet)
    }

    override fun loadFacets(): AsyncResult<List<ApiV5Facet>> {
        return repository.getMainFacets()
    }
}
