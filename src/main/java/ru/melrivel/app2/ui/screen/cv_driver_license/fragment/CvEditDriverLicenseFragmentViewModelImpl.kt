/*
 * Backs a screen for editing the driver-license part of a CV: it keeps vehicle categories and a
 * private-car flag in LiveData, seeds them with defaults, then marks them from the CV held by
 * editCvHandler. Taps toggle a category, and saveData collects the selected names and either edits
 * the held CV or creates one, depending on whether it has an id. Both requests are built from the
 * held CV, run on the io scheduler and report on the main thread through isLoading, isUpdate and
 * getApiV3Error. saveParams must run before saving for create analytics to see a vacancy id and
 * the analytics flag.
 */
package ru.melrivel.app2.ui.screen.cv_driver_license.fragment

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.cv.DataDriverLicense
import ru.melrivel.app2.components.models.cv.DataVehicleCategory
import ru.melrivel.app2.components.models.cv.toFullCvRequest
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.ui.screen.cv.fragment.CvFragment

class CvEditDriverLicenseFragmentViewModelImpl(
    private val editCvHandler: EditCvHandler,
    private val cvUseCase: CvUseCase
) : BaseViewModelImpl(), CvEditDriverLicenseFragmentViewModel {

    /**
     * Stays -1 until saveParams runs, and analytics are sent only when it is above zero.
     */
    private var vacancyId = -1

    /**
     * False by default, so no analytics are sent unless saveParams turns it on.
     */
    private var isSendAnalytics = false

    override val vehicleCategories by lazy {
        MutableLiveData<List<DataVehicleCategory>>()
    }

    override val hasPrivateCar by lazy {
        MutableLiveData<Boolean>()
    }

    override val isUpdate by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Five categories, A to E, all unselected. vehicleCategories is given this same list, so later
     * isSelected changes land on these objects.
     */
    private val dummyDataVehicleCategories: List<DataVehicleCategory> by lazy {
        listOf(
            DataVehicleCategory("A", false),
            DataVehicleCategory("B", false),
            DataVehicleCategory("C", false),
            DataVehicleCategory("D", false),
            DataVehicleCategory("E", false)
        )
    }

    private val dummyDriverLicense by lazy {
        DataDriverLicense(hasPrivateCar = false, vehicleCategories = dummyDataVehicleCategories)
    }

    /**
     * Order matters: the defaults must exist first, because initResumeData only marks categories
     * already in the list, and its isAuto value then overrides the default car flag.
     */
    init {
        initVehicleCategoriesData()
        initPrivateCarData()
        initResumeData()
    }

    override fun saveParams(vacancyId: Int, isSendAnalytics: Boolean) {
        this.vacancyId = vacancyId
        this.isSendAnalytics = isSendAnalytics
    }

    /**
     * Flips isSelected on the item in place, then reassigns the same list so observers are
     * notified. For example, B goes from false to true, and a second tap sets it back to false.
     */
    override fun onItemClick(pos: Int) {
        vehicleCategories.run {
            val value = value
            value?.get(pos)?.isSelected = (value?.get(pos)?.isSelected == false)
            this.value = value
        }
    }

    /**
     * Selected names keep list order. With A and C selected, the list becomes ["A", "C"].
     */
    override fun saveData() {
        isLoading().value = true
        val drivingList: MutableList<String> = mutableListOf()
        vehicleCategories.value?.forEach { vehicleCategory ->
            if (vehicleCategory.isSelected) {
                drivingList.add(vehicleCategory.name)
            }
        }
        // The presence of an id on the held CV decides between editing and creating.
        val cvId = editCvHandler.cvData.value?.id
        if (cvId != null) {
            editCv(drivingList)
        } else {
            createCv(drivingList)
        }
    }

    /**
     * Matches by exact name, so a stored category that is not one of A to E is ignored. A null
     * isAuto leaves the default false.
     */
    private fun initResumeData() {
        editCvHandler.cvData.value?.run {
            drivingCategoryList?.forEach { driving ->
                vehicleCategories.value?.forEach {
                    if (it.name == driving) {
                        it.isSelected = true
                    }
                }
            }
            isAuto?.let {
                hasPrivateCar.value = it
            }
        }
    }

    private fun editCv(drivingList: List<String>) {
        // The request carries the current car flag and the collected names on top of the held CV's
        // other fields. If no CV is held, nothing is sent.
        val request = editCvHandler.cvData.value?.toFullCvRequest(
            drivingCategories = drivingList,
            isAuto = hasPrivateCar.value
        )
        request?.let {
            compositeDisposable += cvUseCase.editCv(
                editCvHandler.cvData.value?.id ?: throw NullPointerException(),
                request
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { result ->
                        isLoading().value = false
                        // A non-empty error map whose first value is "false" still counts as success
                        if (result.response.error == null ||
                            (result.response.error?.entries?.isNotEmpty() == true &&
                                result.response.error?.entries?.first()?.value.toString() == "false")
                        ) {
                            // The held CV is refreshed before isUpdate tells the screen that
                            // saving succeeded.
                            editCvHandler.updateCvById()
                            isUpdate.value = true
                        } else {
                            // Otherwise the error map is turned into an ApiV3Error for the screen.
                            getApiV3Error().value = ApiErrorProcessor.extractV3CvError(result.response)
                        }
                    },
                    onError = {
                        isLoading().value = false
                        getApiV3Error().value = ApiErrorProcessor.extractV3CvError(it)
                    }
                )
        }
    }

    private fun createCv(drivingList: List<String>) {
        val request = editCvHandler.cvData.value?.toFullCvRequest(
            drivingCategories = drivingList,
            isAuto = hasPrivateCar.value
        )
        request?.let {
            compositeDisposable += cvUseCase.createCv(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { result ->
                        isLoading().value = false

                        // A non-empty error map whose first value is "false" still counts as success
                        if (result.response.error == null ||
                            (result.response.error?.entries?.isNotEmpty() == true &&
                                result.response.error?.entries?.first()?.value.toString() == "false")
                        ) {
                            // The new id from the response meta is passed on, so the held CV can
                            // be refreshed as the created one.
                            editCvHandler.updateCvById(result.response.meta?.id)
                            isUpdate.value = true

                            // Reads the id from editCvHandler.cvData, so it is reported only if
                            // that id is positive.
                            sendAnalyticsCreateCvSuccess()
                        } else {
                            // The same extracted error is used for analytics and for the screen.
                            val apiV3Error = ApiErrorProcessor.extractV3CvError(result.response)
                            sendAnalyticsCvCreateError(apiV3Error)

                            getApiV3Error().value = apiV3Error
                        }
                    },
                    onError = {
                        isLoading().value = false

                        val apiV3Error = ApiErrorProcessor.extractV3CvError(it)
                        sendAnalyticsCvCreateError(apiV3Error)

                        getApiV3Error().value = apiV3Error
                    }
                )
        }
    }

    /**
     * Only fills an empty value, so a list that is already set keeps its selections.
     */
    private fun initVehicleCategoriesData() {
        if (vehicleCategories.value == null) {
            vehicleCategories.value = dummyDriverLicense.vehicleCategories
        }
    }

    /**
     * Only fills an empty value, with false taken from the default license.
     */
    private fun initPrivateCarData() {
        if (hasPrivateCar.value == null) {
            hasPrivateCar.value = dummyDriverLicense.hasPrivateCar
        }
    }

    /**
     * A missing error becomes an ApiV3Error with empty fields. With vacancyId 12 and no held CV id
     * (-1), nothing is sent. The Long id is narrowed with toInt.
     */
    private fun sendAnalyticsCvCreateError(apiV3Error: ApiV3Error?) {
        val vId = vacancyId
        val cvId = editCvHandler.cvData.value?.id ?: -1L
        val error = apiV3Error ?: ApiV3Error("", "")

        if (isSendAnalytics && vId > 0 && cvId > 0) {
            CvFragment.sendAnalyticsCreateResumeErrors(abTestAnalyticsManager, error, vId, cvId.toInt())
        }
    }

    /**
     * Uses the same three checks as the error report: the flag must be on and both ids must be
     * positive.
     */
    private fun sendAnalyticsCreateCvSuccess() {
        val vId = vacancyId
        val cvId = editCvHandler.cvData.value?.id ?: -1L

        if (isSendAnalytics && vId > 0 && cvId > 0) {
            CvFragment.sendAnalyticsCreateResumeSuccess(abTestAnalyticsManager, vId, cvId.toInt())
        }
    }
}
