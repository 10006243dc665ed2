/*
 * Edits the driving-licence categories and the private-car flag of the CV held by EditCvHandler,
 * then saves them through CvUseCase. Construction fills the screen state with five unselected
 * categories and a false car flag, then overlays whatever the current CV already holds. Item
 * clicks toggle categories in place; saveData collects the selected names and edits the CV when it
 * has an id or creates one otherwise. Results reach the view through isLoading, apiV3Error and
 * isUpdate. saveParams must run before saving for the analytics gate to see a real vacancy id.
 */
package ru.melrivel.app2.ui.screen.cvdriverlicense.fragment

import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.melrivel.app2.components.models.cv.DataDriverLicense
import ru.melrivel.app2.components.models.cv.DataVehicleCategory
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.mapper.cv.toFullCvRequest
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.ui.screen.cv.fragment.CvFragment

class CvEditDriverLicenseFragmentViewModelImpl(
        private val editCvHandler: EditCvHandler,
        private val cvUseCase: CvUseCase,
) : BaseViewModelImpl(), CvEditDriverLicenseFragmentViewModel {

    /**
     * Holds the mutable category objects themselves, so toggles change their fields directly
     * rather than replacing list entries.
     */
    override val vehicleCategories: MutableLiveData<List<DataVehicleCategory>> by lazy { MutableLiveData<List<DataVehicleCategory>>() }
    override val hasPrivateCar: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Set to true only after a save the server accepts, so observers can treat it as the
     * completion signal.
     */
    private val isUpdate = MutableLiveData<Boolean>()
    override fun isUpdate() = isUpdate

    private var isSendAnalytics = false

    /**
     * Stays -1 until saveParams runs, which keeps both analytics senders silent because they
     * require a positive id.
     */
    private var vacancyId: Int = -1

    /**
     * Because the lazy list is cached, vehicleCategories starts out holding these same instances,
     * and later toggles mutate them.
     */
    private val dummyDataVehicleCategories by lazy {
        listOf(
                DataVehicleCategory("A", false),
                DataVehicleCategory("B", false),
                DataVehicleCategory("C", false),
                DataVehicleCategory("D", false),
                DataVehicleCategory("E", false),
        )
    }

    private val dummyDriverLicense by lazy {
        DataDriverLicense(
                false,
                dummyDataVehicleCategories,
        )
    }

    /**
     * Order matters: the defaults must exist before initResumeData can mark matching categories or
     * override the car flag.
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

    override fun onItemClick(pos: Int) {
        // Flips the flag, so false becomes true and true becomes false; a pos outside the list
        // makes get throw.
        vehicleCategories.value?.get(pos)?.isSelected = vehicleCategories.value?.get(pos)?.isSelected == false

        // Reassigning the same list is what notifies observers, since the in-place change alone
        // emits nothing.
        vehicleCategories.value = vehicleCategories.value
    }

    override fun saveData() {
        // Without CV data nothing is sent and the loading flag is left untouched.
        if (editCvHandler.cvData.value == null) return

        isLoading.value = true

        // For example, with A and C selected this becomes ["A", "C"], following the list's order.
        val drivingList = mutableListOf<String>()

        vehicleCategories.value?.forEach {
            if (it.isSelected) {
                drivingList.add(it.name)
            }
        }

        if (editCvHandler.cvData.value?.id != null) {
            editCv(drivingList)
        } else {
            createCv(drivingList)
        }
    }

    private fun initResumeData() {
        // Only sets flags to true and never clears them; CV categories whose names are outside A–E
        // match nothing and are ignored.
        editCvHandler.cvData.value?.drivingCategoryList?.forEach { category ->

            vehicleCategories.value?.forEach { vehicleCategories ->
                if (vehicleCategories.name == category) {
                    vehicleCategories.isSelected = true
                }
            }
        }

        // A null isAuto keeps the default false car flag.
        editCvHandler.cvData.value?.isAuto?.let {
            hasPrivateCar.value = it
        }
    }

    private fun editCv(drivingList: MutableList<String>) {

        editCvHandler.cvData.value?.let {

            val request = it.toFullCvRequest(
                    drivingList,
                    hasPrivateCar.value,
            )

            // The request runs on the io scheduler and its result is handled on the main thread.
            // The subscription is kept in compositeDisposable.
            compositeDisposable += cvUseCase.editCv(editCvHandler.cvData.value?.id!!, request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = {
                                isLoading.value = false
                                val error = ApiErrorProcessor.extractV3CvError(it)
                                apiV3Error.value = error
                            },
                            onSuccess = {
                                isLoading.value = false

                                val error = it.response?.error

                                // Any error map counts as a failure unless its first value is "false"
                                if (error != null) {
                                    // Only the first entry decides the outcome. For {"x": false},
                                    // toString gives "false" and the save counts as a success. For
                                    // {"x": "msg"}, it fails. An empty map yields null, whose
                                    // string "null" also counts as a failure.
                                    val fatal = error.entries?.firstOrNull()?.value
                                    if (fatal.toString() != "false") {
                                        // The error is rebuilt from the whole response rather than
                                        // from the single value checked above.
                                        val cvError = ApiErrorProcessor.extractV3CvError(it.response!!)
                                        apiV3Error.value = cvError
                                        return@subscribeBy
                                    }
                                }

                                editCvHandler.updateCvById()

                                isUpdate.value = true
                            }
                    )
        }
    }


    private fun createCv(drivingList: MutableList<String>) {

        editCvHandler.cvData.value?.let {

            val request = it.toFullCvRequest(
                    drivingList,
                    hasPrivateCar.value,
            )

            // On success, the id from the response meta is passed to updateCvById so the handler
            // can track the newly created CV.
            compositeDisposable += cvUseCase.createCv(request)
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
                                isLoading.value = false

                                val error = it.response?.error

                                // Any error map counts as a failure unless its first value is "false"
                                if (error != null) {
                                    // Uses the same first-value rule as editing, but failures here
                                    // also report create-error analytics.
                                    val fatal = error.entries?.firstOrNull()?.value
                                    if (fatal.toString() != "false") {
                                        val cvError = ApiErrorProcessor.extractV3CvError(it.response!!)
                                        sendAnalyticsCvCreateError(cvError)
                                        apiV3Error.value = cvError
                                        return@subscribeBy
                                    }
                                }

                                editCvHandler.updateCvById(it.response?.meta?.id)

                                isUpdate.value = true
                                sendAnalyticsCreateCvSuccess()
                            }
                    )
        }
    }

    /**
     * Fills the list only when it is empty, so an existing list is never replaced by the defaults.
     */
    private fun initVehicleCategoriesData() {
        if (vehicleCategories.value == null)
            vehicleCategories.value = dummyDriverLicense.vehicleCategories
    }

    private fun initPrivateCarData() {
        if (hasPrivateCar.value == null)
            hasPrivateCar.value = dummyDriverLicense.hasPrivateCar
    }

    /**
     * A null error is replaced by an ApiV3Error built from two empty strings. Sending requires the
     * analytics flag plus a positive vacancy id and a positive resume id read from cvData at call
     * time.
     */
    private fun sendAnalyticsCvCreateError(apiV3Error: ApiV3Error?) {
        val vacancyId = vacancyId
        val resumeId = editCvHandler.cvData.value?.id ?: -1L
        val error = apiV3Error ?: ApiV3Error("", "")
        if (isSendAnalytics && vacancyId > 0 && resumeId > 0) {
            CvFragment.sendAnalyticsCreateResumeErrors(analyticWrapper, error, vacancyId, resumeId.toInt())
        }
    }

    /**
     * Uses the same gate as the error sender, with the resume id read after updateCvById has been
     * called.
     */
    private fun sendAnalyticsCreateCvSuccess() {
        val vacancyId = vacancyId
        val resumeId = editCvHandler.cvData.value?.id ?: -1L
        if (isSendAnalytics && vacancyId > 0 && resumeId > 0) {
            CvFragment.sendAnalyticsCreateResumeSuccess(analyticWrapper, vacancyId, resumeId.toInt())
        }
    }
}
