/*
 * Defines what the screen for responding to a vacancy with a CV can observe and call: LiveData for
 * the loaded CVs, the sign-in state and the result of a response, plus actions to load CVs, pick
 * one, start creating one and send the response.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_cv.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.cv.DataCv
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.shared.analytics.AnalyticsManager
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface VacancyRespondCvFragmentViewModel : BaseViewModel {

    val cvs: MutableLiveData<List<DataCv>>

    var selectedCv: Int

    var accessToken: DataApiV3Token?

    val isAuthenticated: MutableLiveData<Boolean>

    val isNotAuthenticated: MutableLiveData<Boolean>

    val isSuccessResponse: MutableLiveData<Boolean>

    /**
     * Carries the error itself rather than a flag, so observers can show its details.
     */
    val isErrorResponse: MutableLiveData<ApiV3Error>

    val isSuccess: MutableLiveData<Boolean>

    val showRespondWithoutCv: LiveData<Boolean>

    val createCv: LiveData<Boolean>

    /** The screen logs its events by name (BaseViewModelImpl supplies it). */
    val analyticsManager: AnalyticsManager

    fun initScreen()

    fun loadData()

    fun getCvs()

    fun chooseCv(position: Int, vacancyId: Int)

    fun onCreateCvClick(vacancyId: Int)

    fun respondWithCv(vacancyId: Int, message: String)
}
