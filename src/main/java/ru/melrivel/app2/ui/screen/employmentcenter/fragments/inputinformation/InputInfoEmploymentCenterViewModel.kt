/*
 * Contract for the input-info view model. The fragment reports edits, focus and clicks through
 * these callbacks and observes action and isEnabledContinueBtn.
 */
package ru.melrivel.app2.ui.screen.employmentcenter.fragments.inputinformation

import androidx.lifecycle.LiveData
import ru.melrivel.app2.ui.screen.employmentcenter.fragments.base.BaseEmploymentCenterViewModel

interface InputInfoEmploymentCenterViewModel : BaseEmploymentCenterViewModel {

    fun onCloseClick()

    fun onContinueBtnClick()

    fun onChangeName(name: String)

    fun onChangePhone(phone: String, isFilledPhone: Boolean)

    fun onInputInfoClickForm()

    val action: LiveData<Action>

    val isEnabledContinueBtn: LiveData<Boolean>

    /**
     * One-off outcomes: leave the flow, or the form was sent.
     */
    enum class Action {
        CLOSE_BANNER,
        SUCCESS_SEND
    }
}
