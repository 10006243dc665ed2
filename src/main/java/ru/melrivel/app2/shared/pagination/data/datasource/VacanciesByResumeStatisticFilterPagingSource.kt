/*
 * Pages through vacancy search results built from a resume's statistics. The statistics request is
 * wrapped in SingleCache, so it runs on the first subscription and its result is replayed to every
 * later page. Each loadPage turns the statistics' location, query and filters into a SearchFilter.
 * It then runs a search with similar results at the given offset and page size, records favourite
 * flags in the shared cache and reports the server's total.
 */
package ru.melrivel.app2.shared.pagination.data.datasource

import app.network.api.ResumeStatisticsApi
import app.network.api.VacancySearchApi
import ru.melrivel.app2.shared.mapper.cv.toDataCvStatistics
import ru.melrivel.app2.shared.mapper.searchfilter.toApiV5SearchFilter
import ru.melrivel.app2.shared.cache.vacancy.favorite.VacancyFavoriteCache
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleCache
import app.listing.PagedItems
import ru.melrivel.app2.shared.mapper.vacancy.toDataModel
import ru.melrivel.app2.components.models.location.DataGeoPoint
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterLocation
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.resume.ApiV5ResumeStatisticsRequest
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5SearchRequest
import app.search.VacancyFields

class VacanciesByResumeStatisticFilterPagingSource(
    private val api: VacancySearchApi,
    resumeStatisticsApi: ResumeStatisticsApi,
    resumeId: Int,

    private val favouritesRepository: VacancyFavoriteCache
) : BaseRxPagingSource<DataVacancy>() {

    /**
     * SingleCache also stores an error and replays it, so a failed statistics call fails every
     * later page of this source. An empty statistics list makes first() throw, and that surfaces
     * as the Single's error.
     */
    private val statisticRequest =
        SingleCache(
            resumeStatisticsApi
                .getResumeStatistics(BaseRequest(ApiV5ResumeStatisticsRequest(listOf(resumeId))))
                .map { it.response.statistics.first().toDataCvStatistics() }
        )


    override fun loadPage(fromItemIndex: Int, pageSize: Int): Single<PagedItems<DataVacancy>> {
        return statisticRequest.flatMap { statistics ->
            val loc = statistics.location
            // Moscow is the fallback for missing coordinates and city
            val resumeLocation = if (loc != null) {
                // A missing geopoint falls back to fixed coordinates, and a missing name or region
                // id falls back to fixed values. A maxDistance of zero or less becomes null, so 0
                // means no radius is sent.
                FilterLocation(
                    loc.geopoint?.let { DataGeoPoint(it.lat, it.lon) }
                        ?: DataGeoPoint(55.751244, 37.618423),
                    loc.type,
                    loc.name ?: "\u041c\u043e\u0441\u043a\u0432\u0430",
                    loc.regionId?.toInt() ?: 3,
                    loc.displayAddress,
                    loc.maxDistance?.takeIf { r -> r > 0 }
                )
            } else {
                // With no location in the statistics, a default FilterLocation is used.
                FilterLocation()
            }

            val filters = statistics.filters
            // With no filters in the statistics, resumeFilter stays null and the search is
            // filtered only by query and location.
            val resumeFilter = filters?.let {
                Filter().also { f ->
                    f.minSalary = filters.salary
                    // Similar vacancies are always disallowed, whatever the statistics say.
                    f.disallowSimilar = true
                    // Optional values overwrite the Filter's defaults only when present, so a null
                    // here keeps the default.
                    filters.disallowRelocation?.let { f.disallowRelocation = it }
                    filters.hasPhone?.let { f.hasPhone = it }
                    filters.isEmployersOnly?.let { f.isEmployersOnly = it }
                    // Ids are converted with toInt and paired with an empty string as the second
                    // value.
                    filters.industryIds?.let { f.industryIds = it.map { FilterData(it.toInt(), String()) } }
                    filters.experienceIds?.let { f.experienceIds = it.map { FilterData(it.toInt(), String()) } }
                    // Schedule ids are collected into a set, so duplicates collapse.
                    filters.scheduleIds?.let { f.scheduleIds = it.map { FilterData(it.toInt(), String()) }.toSet() }
                    filters.excludeScheduleIds?.let { f.excludeScheduleIds = it.map { it.toInt() } }
                }
            }

            val filter = SearchFilter(
                statistics.query,
                resumeLocation,
                resumeFilter
            )

            // fromItemIndex is passed as the start offset and pageSize as the page length, so
            // paging is handled by the server.
            api.searchVacanciesWithSimilar(
                BaseRequest(
                    ApiV5SearchRequest(
                        filter.toApiV5SearchFilter(),
                        VacancyFields.vacancyFields,
                        pageSize,
                        fromItemIndex,
                        false
                    )
                )
            ).map { it.response }
                .map { response ->
                    val data = response.vacancies.map {
                        favouritesRepository[it.id] = it.isFavourite
                        it.toDataModel()
                    }
                    // Unlike the id-based source, the total comes from the search response.
                    PagedItems(data, response.total)
                }
        }
    }
}
