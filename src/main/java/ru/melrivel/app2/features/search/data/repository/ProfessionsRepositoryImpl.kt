/*
 * Profession facets for search filters: the data source's profession list goes through
 * BaseFacetRepositoryImpl's query-word filter and limit, and each kept facet becomes a
 * ProfessionsItem via toProfessionsItem.
 */
package ru.melrivel.app2.features.search.data.repository

import io.reactivex.Single
import ru.melrivel.app2.components.models.profession.ProfessionsItem
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Facet
import ru.melrivel.app2.features.search.data.datasource.FacetsDataSource
import ru.melrivel.app2.features.search.domain.repository.ProfessionsRepository
import ru.melrivel.app2.shared.mapper.profession.toProfessionsItem

class ProfessionsRepositoryImpl(private val facetsDataSource: FacetsDataSource) :
        BaseFacetRepositoryImpl<ProfessionsItem>(),
        ProfessionsRepository {

    override fun loadDataInternal(): Single<List<ApiV5Facet>> = facetsDataSource.getProfessions()

    override fun convertFacetToData(facet: ApiV5Facet): ProfessionsItem = facet.toProfessionsItem()
}
