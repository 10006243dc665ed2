/*
 * Supplies industry facets for ResponseSource: loadFacets returns repository.getIndustryFacets()
 * unchanged. mapFacet builds an IndustryItem from each ApiV5Facet, taking id from value, title
 * from name and count from total.
 */
package app.search7

import app.career.ResponseSource
import app.industry.IndustryItem
import app.search.data.FacetRepository
import app.search.result.AsyncResult
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Facet
import ru.melrivel.app2.features.search.data.repository.BaseFacetRepositoryImpl

class FacetTotalMapper(
    val repository: FacetRepository
) : BaseFacetRepositoryImpl(), ResponseSource {
    override fun mapFacet(facet: ApiV5Facet): IndustryItem {
        return IndustryItem(
            id = facet.value,
            title = facet.name,
            count = facet.total
        )
    }

    override fun loadFacets(): AsyncResult<List<ApiV5Facet>> {
        return repository.getIndustryFacets()
    }
}
