/*
 * Loads the list of views of one CV and exposes it to the screen through LiveData, and also relays
 * item clicks and a shown event. loadViews runs the getViews request on an IO thread, maps each
 * response entry to DataCvView and delivers the list on the main thread. It then updates
 * isLoading, isListEmptyData and listData together, or posts the failure to errorData. Each
 * subscription is kept in compositeDisposable until the view model is cleared.
 */
package ru.melrivel.app2.ui.screen.cv_views.fragment

import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.melrivel.app2.components.models.cv.views.DataCvView
import ru.melrivel.app2.shared.mapper.cv.views.toDataModel
import ru.melrivel.app2.shared.bus.feedback.ResumeFeedbackInfo
import ru.melrivel.app2.shared.bus.feedback.ResumeFeedbackInfoBus
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.ui.screen.responds.item.ItemRespond

class CvViewsFragmentViewModelImpl(
    private val authManager: AuthManager,
    private val resumeInfoBus: ResumeFeedbackInfoBus,
    private val cvUseCase: CvUseCase,
) : BaseViewModelImpl(),
    CvViewsFragmentViewModel {

    override val isListEmptyData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    override val companyClick: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    override val listData: MutableLiveData<List<DataCvView>> by lazy { MutableLiveData<List<DataCvView>>() }

    override fun loadViews(cvId: Int) {
        isLoading.value = true
        compositeDisposable += cvUseCase.getViews(cvId).map {
            // A null response or null data becomes an empty list, so the success branch still runs
            // and reports the list as empty instead of failing.
            it.response?.data?.map { view -> view.toDataModel() } ?: emptyList()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    isLoading.value = false
                    isListEmptyData.value = it.isEmpty()
                    listData.value = it
                },
                onError = {
                    isLoading.value = false
                    it.printStackTrace()
                    errorData.postValue(it)
                }
            )
    }

    /**
     * Every click publishes a value: the company id when the vacancy, its company and the id are
     * all present, otherwise -1.
     */
    override fun onItemClick(item: ItemRespond) {
        item.data.vacancy?.company?.id?.let { companyId ->
            companyClick.value = companyId
        } ?: run {
            companyClick.value = -1
        }
    }

    override fun showed(cvId: Int) {
        // Sends a Views event for this CV id on the shared bus, so any listener of the bus learns
        // that the views screen was shown.
        resumeInfoBus.sendInfo(ResumeFeedbackInfo.Views(cvId))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the pending getViews subscription here stops its callbacks from writing into
        // LiveData after the view model is gone.
        compositeDisposable.clear()
    }
}
