/*
 * Declares paged vacancy loading by group tag. It exposes the accumulated vacancy list as LiveData
 * and a reset that clears it.
 */
package ru.melrivel.app2.shared.managers.search

import androidx.lifecycle.LiveData
import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3SearchVacancyResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Vacancy

interface SearchByTagVacanciesManager {
    fun getResultData(): LiveData<List<ApiV3Vacancy>>
    fun loadFirstPage(groupTag: String): Single<ApiV3SearchVacancyResponse>
    fun loadPage(page: Long, groupTag: String): Single<ApiV3SearchVacancyResponse>
    fun reset()
}
