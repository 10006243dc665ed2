/*
 * Collects a name and a phone number from a form and sends them through the use case. The continue
 * button is enabled only when the name has exactly two whitespace-free words of at least two
 * characters each and the phone is reported as filled. onChangePhone and onChangeName store the
 * input and re-run that check. onContinueBtnClick sets the loading flag around the request, then
 * posts either the API error or a SUCCESS_SEND action. Banner analytics events are logged
 * throughout.
 */
package ru.melrivel.app2.ui.screen.employmentcenter.fragments.inputinformation

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.usecase.employmentcenter.EmploymentCenterUseCase
import ru.melrivel.app2.ui.screen.employmentcenter.fragments.base.BaseEmploymentCenterViewModelImpl
import ru.melrivel.app2.ui.screen.employmentcenter.fragments.inputinformation.InputInfoEmploymentCenterViewModel.Action

class InputInfoEmploymentCenterViewModelImpl(
    /**
     * UseCase. Центр занятости
     */
    private val useCase: EmploymentCenterUseCase
) : BaseEmploymentCenterViewModelImpl(useCase), InputInfoEmploymentCenterViewModel {

    companion object {
        /**
         * Used with matches(), so the whole name must fit: "Ab Cd" passes, "Ab C" fails (second
         * word too short) and "Ab Cd Ef" fails (a third word is left over).
         */
        const val NAME_SURNAME_REGEX = "^[\\S]{2,}\\s[\\S]{2,}"
    }

    private var isFilledPhone: Boolean = false
    /**
     * Guards the click-form event so it is sent at most once per view model instance.
     */
    private var isSendClickForm = false
    override val isEnabledContinueBtn = MutableLiveData<Boolean>(false)
    override val action = SingleLiveEvent<Action>()
    private var phone: String = ""
    private var name: String = ""

    override fun onChangePhone(phone: String, isFilledPhone: Boolean) {
        this.phone = phone
        this.isFilledPhone = isFilledPhone
        checkNameAndPhone()
    }

    override fun onChangeName(name: String) {
        // Trimmed so that leading or trailing spaces do not make the full-string regex match fail.
        this.name = name.trim()
        checkNameAndPhone()
    }

    private fun checkNameAndPhone() {
        (NAME_SURNAME_REGEX.toRegex().matches(name) && isFilledPhone).let {
            // Writes only on change, so observers are not notified again with the same value.
            if (isEnabledContinueBtn.value != it) {
                isEnabledContinueBtn.value = it
            }
        }
    }

    override fun onContinueBtnClick() {
        isLoading().postValue(true)
        sendBannerEvent("RECRUITMENT-CONTACTS_CLICK_SEND")
        // The stored phone is sent with a leading 7 added. On error, loading is cleared and the
        // extracted error, which may be null, goes to apiV4Error and analytics. On success, the
        // action is posted only when the response reports success.
        compositeDisposable +=
            useCase
                .subscribe("7$phone", name)
                .subscribeBy(
                    onError = {
                        isLoading().postValue(false)
                        val extractErr = ApiErrorProcessor.extractV4Error(it)
                        apiV4Error.postValue(extractErr)
                        sendBannerEvent("RECRUITMENT-CONTACTS_SHOW_ERRORS", extractErr?.toAnalyticsString())
                        it.printStackTrace()
                    },
                    onSuccess = {
                        isLoading().postValue(false)
                        if (it.success) {
                            action.postValue(Action.SUCCESS_SEND)
                            sendBannerEvent("RECRUITMENT-CONTACTS_SUCCESS_SEND")
                        }
                    }
                )
    }

    override fun onCloseClick() {
        action.postValue(Action.CLOSE_BANNER)
    }

    override fun onInputInfoClickForm() {
        if (!isSendClickForm) {
            sendBannerEvent("RECRUITMENT-CONTACTS_CLICK_FORM")
            isSendClickForm = true
        }
    }

    override fun onViewCreated() {
        appsFlyerAnalyticsManager.logAppsFlyerEvent("banner_2state_show")
        sendBannerEvent("RECRUITMENT-CONTACTS_SHOW_FORM")
    }

    override fun onDestroyView() {
        appsFlyerAnalyticsManager.logAppsFlyerEvent("banner_2state_close")
    }
}
