/*
 * Schedule facets for search filters: the data source's schedule list goes through
 * BaseFacetRepositoryImpl's query-word filter and limit, and each kept facet is mapped to
 * ScheduleItem by toScheduleItem.
 */
package ru.melrivel.app2.features.search.data.repository

import io.reactivex.Single
import ru.melrivel.app2.components.models.searchfilter.ScheduleItem
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Facet
import ru.melrivel.app2.features.search.data.datasource.FacetsDataSource
import ru.melrivel.app2.shared.mapper.schedule.toScheduleItem
import ru.melrivel.app2.shared.repository.filter.ScheduleRepository

class ScheduleRepositoryImpl(private val facetsDataSource: FacetsDataSource) :
    BaseFacetRepositoryImpl<ScheduleItem>(),
    ScheduleRepository {

    override fun loadDataInternal(): Single<List<ApiV5Facet>> = facetsDataSource.getSchedules()

    override fun convertFacetToData(facet: ApiV5Facet): ScheduleItem = facet.toScheduleItem()
}
