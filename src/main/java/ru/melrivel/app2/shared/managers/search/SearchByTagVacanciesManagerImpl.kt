/*
 * Loads vacancies for a group tag page by page. Each page's response is cached by page number, and
 * its vacancies are gathered into one LiveData list. loadFirstPage replaces the list with page
 * one, loadPage appends a newly fetched page, and reset empties both the list and the cache. The
 * cache key is only the page number, so reset or loadFirstPage must run before paging a different
 * tag.
 */
package ru.melrivel.app2.shared.managers.search

import androidx.collection.SparseArrayCompat
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3SearchVacancyResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Vacancy
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase

/**
 * Manager for load by tag and page vacancies
 */
class SearchByTagVacanciesManagerImpl(
    private val vacancyUseCase: VacancyUseCase
) : SearchByTagVacanciesManager {

    /**
     * Holds the vacancies loaded since the last loadFirstPage or reset. The load callbacks write
     * it after switching to the main thread.
     */
    private val resultData: MutableLiveData<List<ApiV3Vacancy>> = MutableLiveData()
    /**
     * Maps page number to the whole response and is shared across all tags, so it only holds the
     * pages of one tag between resets.
     */
    private val cacheMapByTag: SparseArrayCompat<ApiV3SearchVacancyResponse> =
        SparseArrayCompat()

    override fun getResultData(): MutableLiveData<List<ApiV3Vacancy>> = resultData

    override fun loadFirstPage(groupTag: String): Single<ApiV3SearchVacancyResponse> {
        // A null response body makes the !! throw. The returned Single then errors, and the
        // caching below is skipped.
        return loadList(groupTag, 1)
            .map { it.response!! }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                cacheMapByTag.put(1, it)
                // Replaces the list rather than appending, so any earlier pages' vacancies are
                // dropped.
                resultData.value = it.data
            }
    }

    override fun loadPage(
        page: Long,
        groupTag: String
    ): Single<ApiV3SearchVacancyResponse> {
        // A cached page returns at once and leaves resultData untouched, so asking for the same
        // page again never appends its vacancies twice.
        return if (cacheMapByTag.containsKey(page.toInt())) {
            Single.just(cacheMapByTag.get(page.toInt()))
        } else {
            loadList(groupTag, page)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.response!! }
                .doOnSuccess {
                    cacheMapByTag.put(
                        page.toInt(), it
                    )
                    // Appends the new page, so 20 current items plus a page of 20 gives 40. If no
                    // list was ever set, the value is null and stays null.
                    resultData.value = getResultData().value?.plus(it?.data ?: emptyList())
                }
        }
    }

    override fun reset() {
        resultData.value = emptyList()
        cacheMapByTag.clear()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    private fun loadList(
        groupTag: String,
        page: Long
    ): Single<ApiV3BaseResponse<ApiV3SearchVacancyResponse>> {
        // The use case's second argument is the page offset of the v3 call.
        return vacancyUseCase.getVacanciesByTag(groupTag, page)
    }
}
