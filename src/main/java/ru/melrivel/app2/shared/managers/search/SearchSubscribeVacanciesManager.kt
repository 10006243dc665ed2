/*
 * Declares paged vacancy loading under an optional filter, with no company id. It exposes the
 * accumulated vacancy list as LiveData and a reset that clears it.
 */
package ru.melrivel.app2.shared.managers.search

import androidx.lifecycle.LiveData
import io.reactivex.Single
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.network.model.v3.response.ApiV3SearchVacancyResponse
import ru.melrivel.app2.components.network.model.v3.response.ApiV3Vacancy

interface SearchSubscribeVacanciesManager {
    fun getResultData(): LiveData<List<ApiV3Vacancy>>
    fun loadFirstPage(dataFilter: DataFilter?): Single<ApiV3SearchVacancyResponse>
    fun loadPage(page: Long, dataFilter: DataFilter?): Single<ApiV3SearchVacancyResponse>
    fun reset()
}
