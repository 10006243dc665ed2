package ru.melrivel.app2.shared.managers.search

import androidx.lifecycle.LiveData
import io.reactivex.Single
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.network.model.v3.response.ApiV3SearchVacancyResponse
import ru.melrivel.app2.components.network.model.v3.response.ApiV3Vacancy

/**
 * Loads a company's vacancies page by page with an optional filter, exposing the accumulated list.
 */
interface SearchCompanyVacanciesManager {
    fun getResultData(): LiveData<List<ApiV3Vacancy>>
    fun loadFirstPage(companyId: Int, dataFilter: DataFilter?): Single<ApiV3SearchVacancyResponse>
    fun loadPage(companyId: Int, page: Long, dataFilter: DataFilter?): Single<ApiV3SearchVacancyResponse>
    fun reset()
}
