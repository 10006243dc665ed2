/*
 * Runs paged vacancy searches through the vacancy use case, caches each page's response by page
 * number and publishes the vacancies gathered so far through one LiveData. loadFirstPage and reset
 * start a new list. loadPage adds to the current list, so it only builds a list after one of those
 * two has set a value. Cache writes and LiveData updates happen on the main thread.
 */
package ru.melrivel.app2.shared.managers.search

import androidx.collection.SparseArrayCompat
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.network.model.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.model.v3.response.ApiV3SearchVacancyResponse
import ru.melrivel.app2.components.network.model.v3.response.ApiV3Vacancy
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase

class SearchSubscribeVacanciesManagerImpl(
    private val vacancyUseCase: VacancyUseCase,
    private val dictionaryUseCase: DictionaryUseCase
) : SearchSubscribeVacanciesManager {
    private val resultData: MutableLiveData<List<ApiV3Vacancy>> = MutableLiveData()
    /**
     * Keyed by page number as Int. A cached page is returned without a request and without
     * changing resultData.
     */
    private val cacheMap = SparseArrayCompat<ApiV3SearchVacancyResponse>()


    override fun getResultData(): MutableLiveData<List<ApiV3Vacancy>> {
        return resultData
    }

    /**
     * Always requests page 1, even when it is cached. It then stores the response as page 1 and
     * replaces the whole list with its data.
     */
    override fun loadFirstPage(dataFilter: DataFilter?): Single<ApiV3SearchVacancyResponse> {
        return loadList(dataFilter, 1)
            .map { it.response }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { list: ApiV3SearchVacancyResponse ->
                cacheMap.put(1, list)
                resultData.value = list.data
            }
    }

    override fun loadPage(page: Long, dataFilter: DataFilter?): Single<ApiV3SearchVacancyResponse> {
        // A cache hit returns the stored response right away, so the page is not added to the list
        // a second time.
        if (cacheMap.containsKey(page.toInt())) {
            return Single.just(cacheMap[page.toInt()])
        } else {
            return loadList(dataFilter, page)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.response }
                .doOnSuccess { data: ApiV3SearchVacancyResponse ->
                    cacheMap.put(page.toInt(), data)
                    // Null page data counts as empty, so 20 shown items plus a 10-item page give
                    // 30. If resultData holds null, the result stays null.
                    resultData.value = resultData.value?.plus(data.data.orEmpty())
                }
        }
    }

    override fun reset() {
        // An empty list rather than null lets a later loadPage append to it.
        resultData.value = listOf()
        cacheMap.clear()
    }

    /**
     * Builds request parameters from the filter. With a null filter every parameter except page is
     * null. An empty vacancy name becomes a null query, the region id becomes a one-element list,
     * and metro stations without an id are dropped.
     */
    private fun loadList(
        dataFilter: DataFilter?,
        page: Long
    ): Single<ApiV3BaseResponse<ApiV3SearchVacancyResponse>> {
        return vacancyUseCase.getVacancies(
            query = dataFilter?.vacancyName?.takeIf { it.isNotEmpty() },
            salary = dataFilter?.salary?.toString(),
            hideNoPhone = dataFilter?.isHideNoPhoneSpecified,
            hideNoSalary = dataFilter?.isHideNoSalarySpecified,
            hideHhAgency = dataFilter?.isHideHrAgency,
            searchPeriod = dataFilter?.dataFilterPeriod?.id?.toString(),
            experienceId = dataFilter?.dataFilterWorkExperience?.id?.toString(),
            areaId = dataFilter?.location?.regionId?.let { listOf(it.toInt()) },
            specializationsId = dataFilter?.dataFilterSpecializations?.map { it.id },
            subwayId = dataFilter?.dataFilterMetroStationList?.filter { it.id != null }
                ?.map { it?.id!! },
            schedule = dataFilter?.dataFilterWorkSchedule?.map { it.id },
            companyTypes = dataFilter?.dataFilterTypeCompany?.map { it.id },
            page = page
        )
    }
}
