/*
 * Submits a new password through CreatePasswordScenario and turns the outcome into loading, error
 * and success LiveData for the screen. Every analytics event goes through logAbEvent under the
 * CreatePasswordFragment tag and includes vacancy_id when the vacancy id is positive. The
 * page-show event fires when the object is constructed. The scenario runs on an IO thread, reports
 * on the main thread, and its subscription belongs to compositeDisposable.
 */
package ru.melrivel.app2.features.authorization.presentation.createpassword

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.features.authorization.ui.createpassword.CreatePasswordFragment
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.scenarios.CreatePasswordScenario

class CreatePasswordFragmentViewModelImpl(
    private val createPasswordScenario: CreatePasswordScenario,
    private val vacancyId: Int
) : BaseViewModelImpl(), CreatePasswordFragmentViewModel {

    companion object {
        private val AB_ANALYTIC_TAG = CreatePasswordFragment::class.java.simpleName
    }

    override val passwordError: MutableLiveData<Throwable> = SingleLiveEvent()
    override val serviceError: MutableLiveData<ApiV4ErrorResponse> = SingleLiveEvent()
    override val isSuccess: MutableLiveData<Boolean> = SingleLiveEvent()

    /**
     * Ensures the form-click event is logged at most once per view model instance.
     */
    private var onCLickFormSent = false

    /**
     * Computed on first use, which is the init log. For example, vacancyId 7 gives {vacancy_id=7},
     * while 0 or -1 gives an empty map.
     */
    private val vacancyIdParams: Map<String, Any> by lazy {
        vacancyId.takeIf { it > 0 }?.let { mapOf("vacancy_id" to it) }.orEmpty()
    }

    init {
        logAbEvent("CHANGE-PASSWORD-FORM_SHOW_PAGE")
    }

    override fun changePassword(firstCode: String, secondCode: String) {
        logAbEvent("CHANGE-PASSWORD-FORM_CLICK_SUBMIT")

        // On failure, doOnError runs first: it clears loading and, if a v4 error can be extracted,
        // posts it to serviceError and logs SHOW_ERRORS. onError then still posts the raw
        // throwable to passwordError, so a service failure fills both.
        compositeDisposable +=
            createPasswordScenario(firstCode, secondCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isLoading.value = true }
                .doOnDispose { isLoading.value = false }
                .doOnError { error ->
                    isLoading.value = false
                    ApiErrorProcessor.extractV4Error(error)?.let {
                        serviceError.value = it
                        logAbEvent(
                            "CHANGE-PASSWORD-FORM_SHOW_ERRORS",
                            mapOf("errors" to it.toAnalyticsString())
                        )
                    }
                }
                .subscribeBy(
                    onError = { passwordError.value = it },
                    onComplete = {
                        isLoading.value = false
                        logAbEvent("CHANGE-PASSWORD-FORM_SUCCESS_CHANGE-PASSWORD")
                        isSuccess.value = true
                    }
                )
    }

    override fun onChangePasswordClickForm() {
        if (!onCLickFormSent) {
            onCLickFormSent = true
            logAbEvent("CHANGE-PASSWORD-FORM_CLICK_FORM")
        }
    }

    override fun onCancelChangePasswordClick() {
        logAbEvent("CHANGE-PASSWORD-FORM_CLICK_MISS")
    }

    override fun onReceivePasswordChangeError(error: String) {
        logAbEvent("CHANGE-PASSWORD-FORM_SHOW_ERRORS", mapOf("errors" to error))
    }

    /**
     * When the extras are null or empty, only vacancyIdParams is sent. Otherwise the two maps are
     * merged, and the extras win on a shared key: vacancyId 7 with errors="x" sends {vacancy_id=7,
     * errors=x}.
     */
    private fun logAbEvent(event: String, additionalParams: Map<String, Any>? = null) {
        analyticWrapper.logEvent(
            AB_ANALYTIC_TAG,
            event,
            if (additionalParams.isNullOrEmpty()) {
                vacancyIdParams
            } else {
                vacancyIdParams + additionalParams
            }
        )
    }
}
