/*
 * Supplies profession facets for FilterSource: loadFacets returns repository.getProfessionFacets()
 * unchanged. mapFacet builds a ProfessionsItem from each ApiV5Facet, taking id from value, title
 * from name and count from total.
 */
package app.search7

import app.career.FilterSource
import app.search.data.FacetRepository
import app.search.result.AsyncResult
import profession.ProfessionsItem
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Facet
import ru.melrivel.app2.features.search.data.repository.BaseFacetRepositoryImpl

class FacetCountMapper(
    val repository: FacetRepository
) : BaseFacetRepositoryImpl(), FilterSource {
    override fun mapFacet(facet: ApiV5Facet): ProfessionsItem {
        return ProfessionsItem(
            id = facet.value,
            title = facet.name,
            count = facet.total
        )
    }

    override fun loadFacets(): AsyncResult<List<ApiV5Facet>> {
        return repository.getProfessionFacets()
    }
}
