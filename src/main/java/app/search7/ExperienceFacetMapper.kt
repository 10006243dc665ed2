/*
 * Supplies experience facets: loadFacets returns repository.getExperienceFacets() unchanged.
 * mapFacet turns each ApiV5Facet into a DataExperience whose id is the facet's value and whose
 * name is the facet's name.
 */
package app.search7

import app.career.ExperienceSource
import app.search.data.FacetRepository
import app.search.result.AsyncResult
import ru.melrivel.app2.components.models.experience.DataExperience
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Facet
import ru.melrivel.app2.features.search.data.repository.BaseFacetRepositoryImpl

class ExperienceFacetMapper(
    val repository: FacetRepository
) : BaseFacetRepositoryImpl(), ExperienceSource {
    override fun mapFacet(facet: ApiV5Facet): DataExperience {
        // Only value and name are copied; any count the facet carries is dropped here.
        return DataExperience(id = facet.value, name = facet.name)
    }

    override fun loadFacets(): AsyncResult<List<ApiV5Facet>> {
        return repository.getExperienceFacets()
    }
}
