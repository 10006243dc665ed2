/*
 * Industry facets for search filters: the data source's industry list goes through
 * BaseFacetRepositoryImpl's query-word filter and limit, and each kept facet is mapped to
 * IndustryItem by toIndustryItem.
 */
package ru.melrivel.app2.features.search.data.repository

import io.reactivex.Single
import ru.melrivel.app2.components.models.industry.IndustryItem
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Facet
import ru.melrivel.app2.features.search.data.datasource.FacetsDataSource
import ru.melrivel.app2.features.search.domain.repository.IndustryRepository
import ru.melrivel.app2.shared.mapper.industry.toIndustryItem

class IndustryRepositoryImpl(private val facetsDataSource: FacetsDataSource) :
    BaseFacetRepositoryImpl<IndustryItem>(),
    IndustryRepository {

    override fun loadDataInternal(): Single<List<ApiV5Facet>> = facetsDataSource.getIndustries()

    override fun convertFacetToData(facet: ApiV5Facet): IndustryItem = facet.toIndustryItem()
}
