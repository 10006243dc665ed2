/*
 * Keeps a CV's visibility settings in step with a shared edit handler and saves them. The
 * handler's CV is mirrored into cvData through an observer that lives from init to onCleared.
 * saveVisibility hands the five flags to saveRequest, which picks editCv when the handler's CV
 * already has an id and createCv otherwise. Both build a request from that CV, run it on the io
 * scheduler and deliver the result on the main thread, where success refreshes the handler and
 * raises isUpdate.
 */
package ru.melrivel.app2.ui.screen.cvvisibility.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.mapper.cv.toFullCvRequest
import ru.melrivel.app2.shared.usecase.cv.CvUseCase

class CvEditVisibilityFragmentViewModelImpl(
    private val editCvHandler: EditCvHandler,
    private val cvUseCase: CvUseCase,
) : BaseViewModelImpl(), CvEditVisibilityFragmentViewModel {

    override val cvData: MutableLiveData<DataFullCv> by lazy { MutableLiveData<DataFullCv>() }
    override val isUpdate: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Null values from the handler are dropped, so cvData keeps the last non-null CV instead of
     * being cleared.
     */
    private val cvDataHandlerObserver = Observer<DataFullCv?> {
        if (it != null) cvData.value = it
    }

    init {
        // observeForever has no lifecycle owner, so the observer stays registered until it is
        // removed in onCleared; without that removal the handler would keep referencing this view
        // model.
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
        // Example: a CV with id 42 goes to editCv; a CV whose id is null, or no CV at all, goes to
        // createCv, which then does nothing if the CV itself is null.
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
        if (editCvHandler.cvData.value != null) {
            val request = editCvHandler.cvData.value?.toFullCvRequest(
                isHiddenSurname,
                isHiddenBirthdate,
                isHiddenPersonal,
                isHiddenProfessional,
                visibilityMode
            )!!
            // Only onSuccess asks the handler to reload the CV by its current id and sets
            // isUpdate; an error just clears isLoading and leaves isUpdate untouched.
            compositeDisposable += cvUseCase.editCv(editCvHandler.cvData.value?.id!!, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        isLoading.value = false
                    },
                    onSuccess = {
                        editCvHandler.updateCvById()
                        isUpdate.value = true
                        isLoading.value = false
                    }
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
            val request = editCvHandler.cvData.value?.toFullCvRequest(
                isHiddenSurname,
                isHiddenBirthDate,
                isHiddenPersonal,
                isHiddenProfessional,
                visibilityMode
            )!!
            // On success the id from the response meta, which may be null, is passed to
            // updateCvById, unlike editCv, which calls it with no argument.
            compositeDisposable += cvUseCase.createCv(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        isLoading.value = false
                    },
                    onSuccess = {
                        editCvHandler.updateCvById(it.response?.meta?.id)
                        isLoading.value = false
                        isUpdate.value = true
                    }
                )
        }
    }
}
