/*
 * Loads vacancy search results page by page and publishes them as one list through LiveData.
 * General search calls the V4 endpoint with an offset derived from the page number and a fixed
 * page size, then appends each page to the published list. Suitable-vacancy loading calls the V3
 * endpoint by resume id and page, and keeps each page response in an in-memory cache.
 * loadFirstPage empties the list before loading, and reset empties both the list and the cache.
 */
package ru.melrivel.app2.shared.managers.search

import androidx.collection.SparseArrayCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.toDataModel
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3SearchVacancyResponse
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SearchRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SearchVacancyResponse
import ru.melrivel.app2.shared.analytics.ablanalytics.ABTestAnalyticsManager
import ru.melrivel.app2.shared.usecase.storage.AuthStorageUseCase
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase

class SearchVacanciesManagerImpl(
    private val vacancyUseCase: VacancyUseCase,
    private val authStorageUseCase: AuthStorageUseCase,
    private val abTestAnalyticsManager: ABTestAnalyticsManager
) : SearchVacanciesManager {

    /**
     * Keyed by page number converted to Int. Entries stay until reset, so repeating a request for
     * a cached page makes no network call and leaves the published list unchanged.
     */
    private val cacheMapV3 = SparseArrayCompat<ApiV3SearchVacancyResponse>()

    private val resultData = MutableLiveData<List<DataVacancy>>()

    override fun getResultData(): LiveData<List<DataVacancy>> = resultData

    override fun loadFirstPage(dataFilter: DataFilter?): Single<ApiV4SearchVacancyResponse> {
        // Emptying the list first makes the first page start a new result set rather than extend
        // the old one.
        resultData.postValue(listOf())
        // On success the mapped vacancies are appended to the current list. A null response or a
        // null vacancy list appends nothing.
        return loadList(dataFilter, 0).observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { response ->
                resultData.postValue(
                    resultData.value?.plus(
                        response?.vacancies?.map { it.toDataModel() }
                            ?: listOf())
                )
            }
    }

    override fun loadSuitableFirstPage(cvId: Int): Single<ApiV3SearchVacancyResponse> {
        // Suitable results are cached and counted from page 1, while the V4 search starts at page
        // 0. The non-null assertion fails the Single when the wrapper has no response.
        return loadSuitableList(cvId, 1).map {
            it.response!!
        }.observeOn(AndroidSchedulers.mainThread()).doOnSuccess { response ->
            cacheMapV3.put(1, response)
            resultData.postValue(
                resultData.value?.plus(
                    response.data?.map { list ->
                        list.toDataModel()
                    } ?: listOf()
                )
            )
        }
    }

    override fun loadPage(
        page: Long,
        dataFilter: DataFilter?,
    ): Single<ApiV4SearchVacancyResponse> {
        return loadList(dataFilter, page).observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { response ->
                resultData.postValue(
                    resultData.value?.plus(
                        response?.vacancies?.map { it.toDataModel() }
                            ?: listOf())
                )
            }
    }

    override fun loadSuitablePage(cvId: Int, page: Long): Single<ApiV3SearchVacancyResponse> {
        // A cache hit returns the stored response directly and skips the doOnSuccess below.
        if (cacheMapV3.containsKey(page.toInt()))
            return Single.just(cacheMapV3[page.toInt()])
        return loadSuitableList(cvId, page)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                it.response!!
            }.doOnSuccess { response ->
                cacheMapV3.put(page.toInt(), response)
                // Unlike the other loaders, this replaces the list with this page's items instead
                // of appending them. A null data list sets the value to null.
                resultData.value = response.data?.map { list ->
                    list.toDataModel()
                }
            }
    }

    override fun reset() {
        resultData.postValue(listOf())
        cacheMapV3.clear()
    }

    private fun loadList(
        dataFilter: DataFilter?,
        page: Long
    ): Single<ApiV4SearchVacancyResponse> {
        val sortId: Int? = dataFilter?.dataFilterSortBy?.id

        // For example, sort id 1 maps to SALARY and 2 maps to DATE. Any other id, including a
        // missing filter or sort, maps to RELEVANCE.
        val sortType = when (sortId) {
            1 -> ApiV4SearchRequest.SortType.SALARY
            2 -> ApiV4SearchRequest.SortType.DATE
            else -> ApiV4SearchRequest.SortType.RELEVANCE
        }

        // A missing filter is replaced by a default DataFilter. For example, page 3 sends limit 20
        // and offset 60.
        return vacancyUseCase.searchVacanciesV4(
            dataFilter = dataFilter ?: DataFilter(),
            sortBy = sortType,
            limit = PAGE_SIZE,
            offset = (page * PAGE_SIZE).toInt()
        ).map { it.response }
    }

    private fun loadSuitableList(
        cvId: Int,
        page: Long,
    ): Single<ApiV3BaseResponse<ApiV3SearchVacancyResponse>> {
        // The page number is passed as the regionId argument.
        return vacancyUseCase.getSuitableVacancies(resumeId = cvId, regionId = page)
    }

    companion object {
        private const val PAGE_SIZE = 20
    }

}
