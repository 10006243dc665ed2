package ru.melrivel.app2.ui.screen.cvviews.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.flowable
import cvviewsdata.CvViewsRepository
import cvviewsdomain.CvViewsInteractor
import cvviewsitems.CvViewsItem
import cvviewsitems.DateSeparatorItem
import cvviewsitems.ViewerItem
import cvviewsmodel.Viewer
import ru.melrivel.app2.ui.screen.cvviews.fragment.CvViewsFragmentViewModel
import app.util.date.DateUtils
import app.resume.events.ResumeEvent
import app.resume.events.ResumeEventSink
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class CvViewsFragmentViewModelImpl(
    private val resumeId: Int,
    private val navigator: ResumeEventSink,
    private val cvViewsInteractor: CvViewsInteractor,
    private val cvViewsRepository: CvViewsRepository
) : BaseViewModelImpl(), CvViewsFragmentViewModel {

    /**
     * Pages hold 20 viewers; with placeholders off, separators can be inserted between loaded
     * items only.
     */
    override val listData: LiveData<PagingData<CvViewsItem>> = Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
        cvViewsRepository.dataSource.create(resumeId)
    }.flowable
        .map { data ->
            data
                .map<Viewer, CvViewsItem> { ViewerItem(it) }
                .insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { before: CvViewsItem?, after: CvViewsItem? ->
                    // A date header goes in front of an item whose day differs from the previous item's day
                    val beforeDate = DateUtils.convert("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", (before as? ViewerItem)?.viewer?.month ?: "")
                    // Items that aren't viewers, and the list ends, fall back to an empty string;
                    // a failed conversion yields null, so no header is made for them.
                    val afterDate = DateUtils.convert("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", (after as? ViewerItem)?.viewer?.month ?: "")
                    // The first item gets a header because its missing predecessor converts
                    // differently from its own date; equal dates or an unparseable next item give
                    // no separator.
                    if (beforeDate == afterDate || afterDate == null) {
                        null
                    } else {
                        DateSeparatorItem(afterDate)
                    }
                }
        }
        .cachedIn(viewModelScope)
        .toLiveData()

    override fun onItemClick(pos: Int) {
        cvViewsInteractor.openItem(pos, null, null)
    }

    override fun sendEvent(candidateId: Int) {
        navigator.send(ResumeEvent.ViewsEvent(candidateId))
    }

}
