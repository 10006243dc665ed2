/*
 * Keeps a fragment's copy of the CV in step with a shared edit handler and saves the CV's
 * visibility settings. On construction it observes the handler's cvData, copies each non-null
 * value into its own cvData, and stops observing in onCleared. saveVisibility goes through
 * saveRequest, which edits when the handler's current CV has an id and creates a CV otherwise.
 * Both paths build a request from the handler's CV plus the five visibility ints, run it on the io
 * scheduler and handle the result on the main thread. On success the handler is asked to refresh,
 * isUpdate becomes true, and isLoading is set false on either outcome.
 */
package ru.melrivel.app2.ui.screen.cv_visibility.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.shared.mapper.cv.toFullCvRequest
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.usecase.cv.CvUseCase

class CvEditVisibilityFragmentViewModelImpl(
    private val editCvHandler: EditCvHandler,
    private val cvUseCase: CvUseCase
) : BaseViewModelImpl(),
    CvEditVisibilityFragmentViewModel {

    override val cvData: MutableLiveData<DataFullCv> = MutableLiveData()
    override val isUpdate: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Null values from the handler are skipped, so cvData keeps showing the last non-null CV.
     */
    private val cvDataHandlerObserver = Observer<DataFullCv?> {
        if (it != null) {
            cvData.value = it
        }
    }

    init {
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it; without that removal the handler's LiveData would keep referencing this
        // observer and view model.
        editCvHandler.cvData.observeForever(cvDataHandlerObserver)
    }

    override fun onCleared() {
        super.onCleared()
        editCvHandler.cvData.removeObserver(cvDataHandlerObserver)
    }

    override fun saveVisibility(
        isHiddenSurname: Int,
        isHiddenBirthdate: Int,
        isHiddenPersonal: Int,
        isHiddenProfessional: Int,
        visibilityMode: Int
    ) {
        saveRequest(
            isHiddenSurname,
            isHiddenBirthdate,
            isHiddenPersonal,
            isHiddenProfessional,
            visibilityMode
        )
    }

    fun saveRequest(
        isHiddenSurname: Int,
        isHiddenBirthdate: Int,
        isHiddenPersonal: Int,
        isHiddenProfessional: Int,
        visibilityMode: Int
    ) {
        // Example: a CV with id 42 goes to editCv; a CV with a null id goes to createCv; if there
        // is no CV at all, createCv also sends nothing.
        if (editCvHandler.cvData.value?.id != null) {
            editCv(
                isHiddenSurname,
                isHiddenBirthdate,
                isHiddenPersonal,
                isHiddenProfessional,
                visibilityMode
            )
        } else {
            createCv(
                isHiddenSurname,
                isHiddenBirthdate,
                isHiddenPersonal,
                isHiddenProfessional,
                visibilityMode
            )
        }
    }

    fun editCv(
        isHiddenSurname: Int,
        isHiddenBirthdate: Int,
        isHiddenPersonal: Int,
        isHiddenProfessional: Int,
        visibilityMode: Int
    ) {
        // With no CV in the handler, no request is sent and neither isLoading nor isUpdate
        // changes.
        if (editCvHandler.cvData.value != null) {
            val cvRequest = editCvHandler.cvData.value?.toFullCvRequest(
                isHiddenSurname,
                isHiddenBirthdate,
                isHiddenPersonal,
                isHiddenProfessional,
                visibilityMode
            )!!
            // The callbacks below write LiveData values with value =, which must happen on the
            // main thread, hence observeOn the main scheduler.
            val editCvObservable = cvUseCase.editCv(editCvHandler.cvData.value?.id!!, cvRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // The subscription is kept in the base class's compositeDisposable rather than left
            // unreferenced.
            compositeDisposable.plusAssign(
                editCvObservable.subscribeBy(
                    onSuccess = {
                        editCvHandler.updateCvById()
                        isUpdate.value = true
                        isLoading.value = false
                    }, onError = {
                        isLoading.value = false
                    }
                )
            )
        }
    }

    fun createCv(
        isHiddenSurname: Int,
        isHiddenBirthDate: Int,
        isHiddenPersonal: Int,
        isHiddenProfessional: Int,
        visibilityMode: Int
    ) {
        if (editCvHandler.cvData.value != null) {
            val cvRequest = editCvHandler.cvData.value?.toFullCvRequest(
                isHiddenSurname,
                isHiddenBirthDate,
                isHiddenPersonal,
                isHiddenProfessional,
                visibilityMode
            )!!

            val createCvObservable = cvUseCase.createCv(cvRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            compositeDisposable.plusAssign(
                createCvObservable.subscribeBy(
                    onSuccess = { res ->
                        editCvHandler.updateCvById(
                            res.response?.meta?.id
                        )
                        isLoading.value = false
                        isUpdate.value = true
                    },
                    onError = {
                        isLoading.value = false
                    }
                )
            )
        }
    }
}
