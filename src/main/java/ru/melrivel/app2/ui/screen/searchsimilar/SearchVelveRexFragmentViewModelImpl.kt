/*
 * Exposes paged search results limited to one company's vacancies as LiveData. A lazily built
 * Pager points the supplied filter at that company before each paging source is created. It
 * streams pages through RxJava, replaces errors with empty data and caches the stream in the view
 * model scope.
 */
package ru.melrivel.app2.ui.screen.searchsimilar

import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.flowable
import ru.melrivel.app2.components.models.company.DataCompany
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import velverex.SearchVelveRexFragmentViewModel
import pagination.NotificationSettings
import util.uuid.UniqueId

class SearchVelveRexFragmentViewModelImpl(
    dataCompany: DataCompany,
    searchFilter: SearchFilter,
    repository: NotificationSettings,
    searchIdProvider: UniqueId
) :
    BaseViewModelImpl(),
    SearchVelveRexFragmentViewModel {

    /**
     * Taken once per view model and passed to every paging source, so all pages share one search
     * id.
     */
    val searchId = searchIdProvider.uuid

    private val pagingDataLiveData by lazy {
        Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                // Restrict the search to the vacancies of this company
                val companyId = dataCompany.id
                val currentFilter = searchFilter.filters
                searchFilter.filters = when {
                    // The factory runs again on each refresh. Other filter fields are kept and
                    // only companyIds is replaced, e.g. companyIds [3] for company 7 becomes [7].
                    // The shared searchFilter object is changed in place.
                    currentFilter != null -> currentFilter.copy(companyIds = listOf(companyId))
                    else -> Filter(companyIds = listOf(companyId))
                }
                repository.createSearchSimilarSource(searchFilter, searchId)
            }
        ).flowable
            // On error the list falls back to empty paging data
            .onErrorReturn { PagingData.empty() }
            .cachedIn(viewModelScope)
            .toLiveData()
    }

    /**
     * Returns the same lazily built LiveData on every access, so the Pager is created only once.
     */
    override val pagingData get() = pagingDataLiveData
}
