/*
 * Backs a screen that edits the skill list of the CV held by EditCvHandler. It mirrors the
 * handler's CV into cvData and copies its work skills into a local list, which deleteItem and
 * addSkill then change. It loads the skill dictionary on the io scheduler and delivers it on the
 * main thread. saveSkills sends either an edit or a create request built from the local list. On
 * success it refreshes the handler and sets isUpdate to true; on failure it fills apiV3Error, and
 * the create path can also report analytics if saveParams enabled it.
 */
package ru.melrivel.app2.ui.screen.cv_skills.fragment

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCvSkill
import ru.melrivel.app2.components.network.models.cv.DataCvWorkSkill
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.shared.mapper.cv.toFullCvRequest
import ru.melrivel.app2.shared.mapper.dictionary.toDataModel
import ru.melrivel.app2.shared.mapper.dictionary.toDataWorkCvSkill
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.cv.fragment.CvFragment
import ru.melrivel.app2.ui.screen.cvskills.fragment.CvEditSkillsFragmentViewModel

class CvEditSkillsFragmentViewModelImpl(private val editCvHandler: EditCvHandler, private val dictionaryUseCase: DictionaryUseCase, private val cvUseCase: CvUseCase) :
    BaseViewModelImpl(), CvEditSkillsFragmentViewModel {

    override val cvData: MutableLiveData<DataFullCv> by lazy { MutableLiveData<DataFullCv>() }
    override val listData: MutableLiveData<List<DataCvWorkSkill>> by lazy { MutableLiveData<List<DataCvWorkSkill>>() }
    override val skillDictionaryData: MutableLiveData<List<DataDictionaryCvSkill>> by lazy { MutableLiveData<List<DataDictionaryCvSkill>>() }
    private val isUpdateLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    override fun isUpdate(): MutableLiveData<Boolean> = isUpdateLiveData
    /**
     * Stays null if the handler had no CV when this ViewModel was built; then deleteItem and
     * addSkill do nothing and listData holds null.
     */
    private var cvWorkSkill: MutableList<DataCvWorkSkill>? = null
    /**
     * The default of -1 fails the positive-id check in both analytics methods, so nothing is sent
     * until saveParams supplies a real vacancy.
     */
    private var vacancyId: Int = -1
    private var isSendAnalytics = false

    /**
     * Null values are ignored, so cvData keeps the last non-null CV the handler emitted.
     */
    private val cvDataHandlerObserver = Observer<DataFullCv?> {
        it?.let {
            cvData.value = it
        }
    }

    init {
        // observeForever is not tied to any lifecycle, so onCleared must remove this observer or
        // the handler keeps a reference to this ViewModel.
        editCvHandler.cvData.observeForever(cvDataHandlerObserver)
        // toMutableList makes a snapshot, so later CVs from the handler do not change the list
        // being edited.
        cvWorkSkill = editCvHandler.cvData.value?.workSkillList?.toMutableList()
        listData.value = cvWorkSkill
        Log.e("cvWorkSkill----->", "------------->${cvWorkSkill?.size}")

        // Load errors are reported through apiV3Error, and skillDictionaryData stays unset.
        dictionaryUseCase
                .getSkillsDictionary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            apiV3Error.value = ApiErrorProcessor.extractV3CvError(it)
                        },
                        onSuccess = {
                            skillDictionaryData.value = ArrayList(it.map { it.toDataModel() }.toMutableList())
                        }
                )
                .addTo(compositeDisposable)
    }

    override fun saveParams(vacancyId: Int, isSendAnalytics: Boolean) {
        this.vacancyId = vacancyId
        this.isSendAnalytics = isSendAnalytics
    }

    override fun onSkillItemDeleteClick(possition: Int) {

    }

    /**
     * removeAt throws if position is outside the list. The same list instance is posted again, and
     * setValue still notifies observers.
     */
    override fun deleteItem(position: Int) {
        cvWorkSkill?.removeAt(position)
        listData.value = cvWorkSkill
    }

    /**
     * Appends without posting listData; the added skill is sent with the next save request.
     */
    override fun addSkill(skill: DataDictionaryCvSkill) {
        cvWorkSkill?.add(skill.toDataWorkCvSkill())
    }

    override fun saveSkills() {
        saveRequest()
    }

    /**
     * A CV with an id is updated in place; otherwise a new one is created. With no CV in the
     * handler at all, createCv is chosen but does nothing.
     */
    fun saveRequest() {
        if (editCvHandler.cvData.value?.id != null) {
            editCv()
        } else {
            createCv()
        }
    }

    fun editCv() {
        // If the local list is null, the CV's own skills, or an empty list, are sent instead.
        editCvHandler.cvData.value?.let { dataFullCv ->
            val request = dataFullCv.toFullCvRequest(cvWorkSkill?.toList() ?: dataFullCv.workSkillList.orEmpty())
            cvUseCase
                .editCv(editCvHandler.cvData.value?.id!!, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        isLoading.value = false
                        apiV3Error.value = ApiErrorProcessor.extractV3CvError(it)
                    },
                    onSuccess = {
                        // An error map whose first value is "false" is treated as success
                        if (it.response!!.error != null) {
                            // A non-null but empty error map counts as a failure. For example, {}
                            // fails, {"x": false} passes, and {"x": "msg"} fails, because only the
                            // first entry's value is compared with "false".
                            if (it.response!!.error?.entries.isNullOrEmpty()) {
                                apiV3Error.value = ApiErrorProcessor.extractV3CvError(it.response!!)
                                return@subscribeBy
                            } else if (it.response!!.error?.entries?.first()?.value.toString() != "false") {
                                apiV3Error.value = ApiErrorProcessor.extractV3CvError(it.response!!)
                                return@subscribeBy
                            }

                        }
                        editCvHandler.updateCvById()
                        isUpdateLiveData.value = true
                        isLoading.value = false
                    }
                )
                .addTo(compositeDisposable)
        }
    }


    /**
     * Unlike editCv, a missing local list means an empty skill list is sent, and the id from the
     * response's meta is passed to updateCvById.
     */
    fun createCv() {
        editCvHandler.cvData.value?.let { dataFullCv ->
            val request = dataFullCv.toFullCvRequest(cvWorkSkill?.toList() ?: listOf())
            cvUseCase
                .createCv(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        isLoading.value = false
                        val error = ApiErrorProcessor.extractV3CvError(it)
                        sendAnalyticsCvCreateError(error)
                        apiV3Error.value = error
                    },
                    onSuccess = {
                        if (it.response!!.error != null) {
                            // Same three-way check as in editCv, but each failure is also reported
                            // to analytics before apiV3Error is set.
                            if (it.response!!.error?.entries.isNullOrEmpty()) {
                                val error = ApiErrorProcessor.extractV3CvError(it.response!!)
                                sendAnalyticsCvCreateError(error)
                                apiV3Error.value = error
                                return@subscribeBy
                            } else if (it.response!!.error?.entries?.first()?.value.toString() != "false") {
                                val error = ApiErrorProcessor.extractV3CvError(it.response!!)
                                sendAnalyticsCvCreateError(error)
                                apiV3Error.value = error
                                return@subscribeBy
                            }

                        }
                        editCvHandler.updateCvById(it.response!!.meta?.id)
                        isUpdateLiveData.value = true
                        isLoading.value = false
                        sendAnalyticsCreateCvSuccess()
                    }
                )
                .addTo(compositeDisposable)
        }
    }

    private fun sendAnalyticsCvCreateError(apiV3Error: ApiV3Error?) {
        // Without a CV id, -1 is used, which fails the positive check below.
        val candidateId = cvData.value?.id ?: -1
        val vacId = vacancyId
        // A null error is replaced by a new ApiV3Error so the analytics call always receives a
        // non-null value.
        val error = apiV3Error ?: ApiV3Error("", "")
        // Analytics need all three conditions. For example, vacancyId 12 with CV id 0 sends
        // nothing.
        if (isSendAnalytics && vacId > 0 && candidateId > 0) {
            CvFragment.sendAnalyticsCreateResumeErrors(analyticWrapper, error, vacId, candidateId.toInt())
        }
    }

    private fun sendAnalyticsCreateCvSuccess() {
        val candidateId = cvData.value?.id ?: -1
        val vacId = vacancyId
        // Uses the same gate as the error path, so success and failure are reported under the same
        // conditions.
        if (isSendAnalytics && vacId > 0 && candidateId > 0) {
            CvFragment.sendAnalyticsCreateResumeSuccess(analyticWrapper, vacId, candidateId.toInt())
        }
    }

    override fun onCleared() {
        // Detaches the forever observer registered in init before the base class clears its own
        // state.
        editCvHandler.cvData.removeObserver(cvDataHandlerObserver)
        super.onCleared()
    }
}
