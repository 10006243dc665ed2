/*
 * Builds a paged LiveData stream of vacancies similar to one vacancy, with optional region and
 * search query. A Pager handles loading and asks the factory for VacancyVelveRexPagingSource
 * instances, which use the v4 API service and the analytics wrapper with the given screenName.
 */
package ru.melrivel.app2.features.vacancy.data.repository.similar

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData

import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.network.service.ApiV4CloudService
import ru.melrivel.app2.features.vacancy.data.VacancyVelveRexPagingSource
import ru.melrivel.app2.shared.analytics.AnalyticWrapper

class SimilarVacancyPagingRepositoryImpl(
    private val apiV4: ApiV4CloudService,
    private val analyticWrapper: AnalyticWrapper
) : SimilarVacancyPagingRepository {

    override fun getVelveRex(
        id: Int,
        regionId: Int?,
        searchQuery: String?,
        screenName: String
    ): LiveData<PagingData<DataVacancy>> {
        // The first load equals PAGE_SIZE, so it fetches 10 items and not the default three pages
        // (30). With placeholders off, items not yet loaded are not shown as nulls. The factory
        // builds a new source on every refresh or invalidation, each time with the same captured
        // arguments.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                enablePlaceholders = false,
                initialLoadSize = PAGE_SIZE
            ),
            pagingSourceFactory = {
                VacancyVelveRexPagingSource(
                    id,
                    regionId,
                    searchQuery,
                    screenName,
                    apiV4,
                    analyticWrapper
                )
            }
        ).liveData
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
