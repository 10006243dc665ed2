/*
 * Backs a tabbed list of responses for one resume. The selected tab and per-tab counts form one
 * ResponseTabsUIState kept in the SavedStateHandle under "state_ui". Every write there re-emits
 * through tabsState, and switchMap then builds a fresh Pager for the selected tab's API status.
 * Counts for all tabs are fetched together on creation and on refresh and written back into that
 * same state. Showing a rejected response marks it viewed in the database and drops the counter.
 */
package ru.melrivel.app2.ui.screen.responds.fragment

import android.database.sqlite.SQLiteConstraintException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.flowable
import counters.Counter
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import navigation.AuthRouter
import app.responds.RespondsView
import responsesdata.PagerFactory
import responsesdata.RespondsDataSource
import app.results.ResultsHolder
import ru.melrivel.app2.components.models.response.DataRespond
import ru.melrivel.app2.components.network.apimodel.v4.responses.request.ApiV4ResponsesRequest
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import app.selection.SelectionState
import storage.ResponsesDatabase

class RespondsFragmentViewModelImpl(
    private val savedStateHandle: SavedStateHandle,
    private val resumeId: Int,
    private val router: ResultsHolder,
    private val database: ResponsesDatabase,
    private val counter: Counter,
    private val respondsInteractor: AuthRouter,
    private val loader: SelectionState,
    private val respondsDataSource: RespondsDataSource,
    private val pagerFactory: PagerFactory,
) : BaseViewModelImpl(), RespondsView {

    /**
     * Holds the latest count load; loadResponsesCount starts no new one while this is not
     * disposed.
     */
    private var responsesCountSubscription: Disposable? = null

    /**
     * Reads the same key that updateState writes, so each write reaches observers of this
     * LiveData; the default is the ALL tab with no counts.
     */
    private val tabsState: MutableLiveData<ResponseTabsUIState> = savedStateHandle.getLiveData(
        "state_ui",
        ResponseTabsUIState(selectedTab = ResponseTab.ALL, newResponses = emptyMap())
    )

    /**
     * Any emission rebuilds the pager, so a counts update also reloads pages for the unchanged
     * tab. A failed stream shows an empty list instead of an error, and cachedIn keeps loaded
     * pages in viewModelScope.
     */
    private val content: LiveData<PagingData<DataRespond>> = tabsState.switchMap { state ->
        getResponsePagerForStatus(state.selectedTab)
            .onErrorReturn { PagingData.empty() }
            .cachedIn(viewModelScope)
            .toLiveData()
    }

    /**
     * The counts request starts at construction, before any tab is chosen.
     */
    init {
        loader.isEnabled = false
        loadResponsesCount()
    }

    override fun getStatus(): MutableLiveData<ResponseTabsUIState> = tabsState

    override fun showEmpty() = router.clearResults()

    /**
     * Only Rejected responses are marked; any other status returns at once. The counter drops only
     * after the mark completes, and a SQLiteConstraintException from the insert is ignored without
     * logging.
     */
    override fun showRespond(dataRespond: DataRespond) {
        if (dataRespond.respondStatus != DataRespond.Status.Rejected) {
            return
        }
        disposables += database
            .markViewed(dataRespond.responseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { if (it !is SQLiteConstraintException) it.printStackTrace() },
                onComplete = { counter.dropCount() }
            )
    }

    override fun onRespondClick(
        dataRespond: DataRespond
    ) = respondsInteractor.openRespond(
        id = dataRespond.responseId,
        end = false
    )

    override fun getResponses(): LiveData<PagingData<DataRespond>> = content

    private fun getResponsePagerForStatus(tab: ResponseTab): Flowable<PagingData<DataRespond>> {
        // Pages hold 20 items without placeholders; the lambda builds a new source from the
        // factory each time paging needs one.
        return Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
            // The callback receives each loaded page's items and number, and logs the page's
            // response ids to analytics only when the page is not empty.
            pagerFactory.cachedPager(
                resumeId,
                tab.toApiStatus
            ) { items, page ->
                if (items.isNotEmpty()) {
                    analyticsTracker
                        .logEvent(
                            screenId = "RespondsFragment",
                            eventCode = "CHAT-CONTACTS_SHOW_PAGE",
                            params = mapOf(
                                "response_ids" to items.map { it.responseId },
                                "page_number" to page
                            )
                        )
                }
            }
        }.flowable
    }

    private fun loadResponsesCount() {
        if (responsesCountSubscription?.isDisposed == false) {
            return
        }

        // Runs one getResponsesCount call per tab, five in all, and pairs each result with its
        // tab; toList gathers them in completion order and toMap keys them by tab, e.g. ALL=12,
        // INVITE=3. If any single call fails, merge fails as a whole and the earlier counts stay.
        responsesCountSubscription = Single
            .merge(
                ResponseTab.values().map { tab ->
                    Single
                        .fromCallable { respondsDataSource.getResponsesCount(resumeId, tab.toApiStatus) }
                        .map { tab to it }
                }
            )
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                // counts that fail to load are left as they are
                onError = { },
                onSuccess = { responsesCount ->
                    updateState { copy(newResponses = responsesCount.toMap()) }
                }
            ).also { disposables += it }
    }

    /**
     * Falls back to the same default as tabsState when nothing is saved yet, applies the change
     * and saves the result, which re-emits the state.
     */
    private fun updateState(update: ResponseTabsUIState.() -> ResponseTabsUIState) {
        savedStateHandle["state_ui"] = update(
            savedStateHandle["state_ui"] ?: ResponseTabsUIState(selectedTab = ResponseTab.ALL, newResponses = emptyMap())
        )
    }

    /**
     * Logs one event code per tab before the state update that switches the pager.
     */
    override fun selectTab(tab: ResponseTab) {
        analyticsTracker.logEvent(
            screenId = "RespondsFragment",
            eventCode = when (tab) {
                ResponseTab.ALL -> "CHAT-TAB_CLICK_ALL"
                ResponseTab.INVITE -> "CHAT-TAB_CLICK_INVITATIONS"
                ResponseTab.REJECT -> "CHAT-TAB_CLICK_REJECTS"
                ResponseTab.ARCHIVE -> "CHAT-TAB_CLICK_ARCHIVE"
                ResponseTab.BLACKLIST -> "CHAT-TAB_CLICK_BLACKLIST"
            }
        )
        updateState { copy(selectedTab = tab) }
    }

    override fun onRefresh() {
        // an unchanged copy re-emits the state, which rebuilds the pager
        updateState { copy() }
        // Reloads counts unless a load is already in flight.
        loadResponsesCount()
    }

    private companion object {

        /**
         * ALL passes a null status to both the pager and the count call; every other tab maps to
         * one request status.
         */
        val ResponseTab.toApiStatus get() = when (this) {
            ResponseTab.ALL -> null
            ResponseTab.INVITE -> ApiV4ResponsesRequest.Status.INTERVIEW
            ResponseTab.REJECT -> ApiV4ResponsesRequest.Status.REJECTED
            ResponseTab.ARCHIVE -> ApiV4ResponsesRequest.Status.VACANCY_ARCHIVED
            ResponseTab.BLACKLIST -> ApiV4ResponsesRequest.Status.COMPANY_IN_BLACKLIST
        }

    }
}
