/*
 * Loads the viewers of one resume and exposes them, an empty-list flag and the clicked company id
 * as LiveData. The first load runs at construction and refreshList reloads later. The use case
 * runs on the io scheduler, and the results are mapped to display models and published on the main
 * thread. A click only publishes an id, and showed sends a views event for this resume to the
 * event sink.
 */
package ru.melrivel.app2.ui.screen.cvviews.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.cv.views.DataCvView
import ru.melrivel.app2.shared.mapper.cv.views.toDataModel
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.ui.screen.cvviews.fragment.CvViewsFragmentViewModel
import app.resume.events.ResumeEvent
import app.resume.events.ResumeEventSink
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class CvViewsFragmentViewModelImpl(
    private val resumeId: Int,
    private val navigator: ResumeEventSink,
    private val cvUseCase: CvUseCase
) : BaseViewModelImpl(), CvViewsFragmentViewModel {

    private val companyClick = MutableLiveData<Int>()
    private val listData = MutableLiveData<List<DataCvView>>()
    private val listEmptyData = MutableLiveData<Boolean>()

    /**
     * Kotlin runs property initializers and init blocks in source order, so the LiveData fields
     * above must stay declared before this block.
     */
    init {
        refreshList()
    }

    override fun getCompanyClick(): LiveData<Int> = companyClick

    override fun getListData(): LiveData<List<DataCvView>> = listData

    override fun isListEmptyData(): LiveData<Boolean> = listEmptyData

    override fun refreshList() {
        isLoading.value = true
        compositeDisposable += cvUseCase.getViews(resumeId)
            .map { it.response?.data?.map { view -> view.toDataModel() } ?: emptyList() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    isLoading.value = false
                    listEmptyData.value = it.isEmpty()
                    listData.value = it
                },
                onError = {
                    isLoading.value = false
                    errorData.value = it
                }
            )
    }

    override fun onShowCvClick(id: Int) {
        companyClick.value = id
    }

    /**
     * The position is ignored, so every call submits the same event for this resume.
     */
    override fun showed(position: Int) {
        navigator.submitViews(ResumeEvent.ViewsEvent(resumeId))
    }

}
