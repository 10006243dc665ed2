package ru.melrivel.app2.ui.screen.vacancyrespondcv.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.components.models.cv.DataCv
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * Contract for responding to a vacancy with an existing CV; context ids identify the analytics
 * source of each action.
 */
interface VacancyRespondCvFragmentViewModel : BaseViewModel {
    fun loadData()

    fun initScreen()

    fun onResponseWithCVClick(contextId: Int)

    fun onCreateCvClick(contextId: Int)

    fun onLoginClick(vacancyResponseEventsSourceOnboarding: Int)

    val isRegisteredHere: Boolean

    /**
     * function to get auth response data
     */
    val isAuthenticated: MutableLiveData<Boolean>

    /**
     * Separate from isAuthenticated, so observers of both may each need a value posted.
     */
    val isNotAuthenticated: MutableLiveData<Boolean>

    /**
     * function to get CV response data
     */
    val cvs: MutableLiveData<List<DataCv>>

    val isSuccess: LiveData<DataResponseMotivation>

    var accessToken: DataApiV3Token?

    /**
     * The message text is required; pass an empty string for no message.
     */
    fun respondWithCv(vacancyId: Int, message: String)

    fun chooseCv(contextId: Int, cvId: Int)

    /**
     * Holds the API error of the last failed response; pairs with isSuccessResponse.
     */
    val isErrorResponse: MutableLiveData<ApiV3Error>

    val isSuccessResponse: MutableLiveData<Boolean>

    val createCv: LiveData<Boolean>

    /**
     * Id of the currently chosen CV, set through setSelectedCv or chooseCv.
     */
    var selectedCv: Int

    fun getCvs_2()

    fun onClickInfoCv(contextId: Int)
}
