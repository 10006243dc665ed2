/*
 * Experience facets for search filters: raw facets come from the data source's experience list,
 * and BaseFacetRepositoryImpl's loadData filters them by query words and limit before
 * toExperienceItem turns each kept one into DataExperience.
 */
package ru.melrivel.app2.features.search.data.repository

import io.reactivex.Single
import ru.melrivel.app2.components.models.experience.DataExperience
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Facet
import ru.melrivel.app2.features.search.data.datasource.FacetsDataSource
import ru.melrivel.app2.features.search.domain.repository.ExperienceRepository
import ru.melrivel.app2.shared.mapper.experience.toExperienceItem

class ExperienceRepositoryImpl(private val facetsDataSource: FacetsDataSource) :
    BaseFacetRepositoryImpl<DataExperience>(),
    ExperienceRepository {

    override fun loadDataInternal(): Single<List<ApiV5Facet>> = facetsDataSource.getExperienceFacets()

    override fun convertFacetToData(facet: ApiV5Facet): DataExperience =
        facet.toExperienceItem()
}
