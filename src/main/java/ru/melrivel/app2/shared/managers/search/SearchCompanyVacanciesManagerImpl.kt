/*
 * Loads one company's vacancies page by page under an optional filter. Responses are cached by
 * page number, and their vacancies are gathered into one LiveData list. loadList turns the
 * DataFilter into the use case's query arguments. loadFirstPage replaces the list with page one,
 * loadPage appends a newly fetched page or returns a cached one, and reset empties both. Cache
 * keys hold only the page, not the company or filter, so reset is needed before loading with other
 * arguments.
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
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase

/**
 * Manager for search company vacancies by filter
 */
class SearchCompanyVacanciesManagerImpl(
    private val vacancyUseCase: VacancyUseCase
) : SearchCompanyVacanciesManager {

    private val resultData: MutableLiveData<List<ApiV3Vacancy>> = MutableLiveData()
    /**
     * Maps page number to response. A hit in loadPage skips both the network call and the list
     * update.
     */
    private val cacheMap: SparseArrayCompat<ApiV3SearchVacancyResponse> = SparseArrayCompat()

    override fun getResultData(): MutableLiveData<List<ApiV3Vacancy>> = resultData

    override fun loadFirstPage(companyId: Int, dataFilter: DataFilter?): Single<ApiV3SearchVacancyResponse> {
        return loadList(companyId, dataFilter, 1)
            .map { it.response }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Page one is cached and the list is replaced as a whole.
                cacheMap.put(1, it)
                resultData.value = it.data
            }
    }

    override fun loadPage(companyId: Int, page: Long, dataFilter: DataFilter?): Single<ApiV3SearchVacancyResponse> {
        // A hit returns the stored response as it is and appends nothing, so repeated requests for
        // one page never duplicate vacancies.
        return if (cacheMap.containsKey(page.toInt())) {
            Single.just(cacheMap.get(page.toInt()))
        } else {
            loadList(companyId, dataFilter, page)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.response }
                .doOnSuccess {
                    cacheMap.put(page.toInt(), it)
                    // Appends the new page's vacancies. A null current value stays null, so
                    // loadFirstPage or reset must have set a list first.
                    resultData.value = getResultData().value?.plus(it?.data ?: emptyList())
                }
        }
    }

    override fun reset() {
        resultData.value = emptyList()
        cacheMap.clear()
    }

    private fun loadList(
        companyId: Int,
        dataFilter: DataFilter?,
        page: Long
    ): Single<ApiV3BaseResponse<ApiV3SearchVacancyResponse>> {
        // With a null filter every filter argument is null. Otherwise salary, period and
        // experience become strings, and the lists become id lists.
        return vacancyUseCase.getCompanyVacancies(
            companyId = companyId,
            text = dataFilter?.let {
                // An empty vacancy name becomes null, so no text argument is sent.
                it.vacancyName?.takeIf { name -> name.isNotEmpty() }
            },
            salary = dataFilter?.salary?.toString(),
            withoutPhone = dataFilter?.isHideNoPhoneSpecified,
            withoutSalary = dataFilter?.isHideNoSalarySpecified,
            withoutAgency = dataFilter?.isHideHrAgency,
            vacancyPeriod = dataFilter?.dataFilterPeriod?.id?.toString(),
            experience = dataFilter?.dataFilterWorkExperience?.id?.toString(),
            specializationIds = dataFilter?.dataFilterSpecializations?.map { it.id },
            metroIds = dataFilter?.dataFilterMetroStationList?.filter { it.id != null }?.map { it.id!! },
            scheduleIds = dataFilter?.dataFilterWorkSchedule?.map { it.id },
            employerTypeIds = dataFilter?.dataFilterTypeCompany?.map { it.id },
            page = page
        )
    }
}
