/*
 * Declares the vacancy search contract. Filter-based search returns v4 responses and exposes
 * results as read-only DataVacancy LiveData, while suitable-vacancy paging returns v3 responses.
 */
package ru.melrivel.app2.shared.managers.search

import androidx.lifecycle.LiveData
import io.reactivex.Single
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3SearchVacancyResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SearchVacancyResponse

interface SearchVacanciesManager {
    fun getResultData(): LiveData<List<DataVacancy>>
    fun loadFirstPage(dataFilter: DataFilter?): Single<ApiV4SearchVacancyResponse>
    fun loadPage(page: Long, dataFilter: DataFilter?): Single<ApiV4SearchVacancyResponse>
    /**
     * Finds vacancies by CV id and takes no DataFilter.
     */
    fun loadSuitableFirstPage(cvId: Int): Single<ApiV3SearchVacancyResponse>
    fun loadSuitablePage(cvId: Int, page: Long): Single<ApiV3SearchVacancyResponse>
    fun reset()
}
