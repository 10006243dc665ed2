/*
 * Drives the driver licence step of the resume wizard. It loads the licence classes and the user's
 * current licence data once, keeps them in SavedStateHandle, and on save sends a partial Resume
 * through the update-or-create scenario. Three of the exposed LiveData objects come from
 * savedStateHandle.getLiveData, so writing those keys through the handle is what updates the view.
 * A loaded flag under its own key stops the initial fetch from running again when the handle is
 * restored from saved state.
 */
package ru.melrivel.app2.features.resume.create.presentation.additional

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.dialog.DriverLicenseView
import holders.LicenseClassesHolder
import holders.UserDataHolder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.network3.ApiErrorParser
import app.soltara.ResumeWizardView
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.resume.DriverLicense
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.ResumeDriverLicenceData
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateScenario
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class ResumeDriverLicenceViewModelImpl(

    private val savedStateHandle: SavedStateHandle,
    dependency: UserDataHolder,
    actionDependency: LicenseClassesHolder,
    private val saveResumeScenario: UpdateOrCreateScenario,
    private val resumeWizardView: ResumeWizardView
) : BaseViewModelImpl(), DriverLicenseView {

    companion object {
        private const val KEY_HAS_PERSONAL_CAR = "has_personal_car"
        private const val KEY_DRIVER_LICENSES = "driver_licenses"
        private const val KEY_SELECTED_DRIVER_LICENSES = "selected_driver_licenses"
        private const val KEY_IS_DATA_LOADED = "is_data_loaded"
    }

    /**
     * Unlike the other three, this is plain LiveData and is not kept in the handle. It is set
     * false while loading or saving and true once data is ready.
     */
    private val licenseError = MutableLiveData<Boolean>()
    private val licenseEnabled: MutableLiveData<Boolean> = savedStateHandle.getLiveData(KEY_HAS_PERSONAL_CAR)
    private val licenseSelected: MutableLiveData<Set<Int>> = savedStateHandle.getLiveData(KEY_SELECTED_DRIVER_LICENSES)
    private val licenseMessage: MutableLiveData<List<DriverLicense>> = savedStateHandle.getLiveData(KEY_DRIVER_LICENSES)

    override fun getLicenseError(): MutableLiveData<Boolean> = licenseError
    override fun getLicenseEnabled(): MutableLiveData<Boolean> = licenseEnabled
    override fun getLicenseSelected(): MutableLiveData<Set<Int>> = licenseSelected
    override fun getLicenseMessage(): MutableLiveData<List<DriverLicense>> = licenseMessage

    init {
        // This is null for a fresh handle, so the fetch runs. It is true after a successful load,
        // and then the restored keys already hold the list, the selection and the flag.
        val isDataLoaded = savedStateHandle.get<Boolean>(KEY_IS_DATA_LOADED)
        if (isDataLoaded == true) {
            licenseError.value = true
        } else {
            isLoading.value = true
            licenseError.value = false

            // Both sources must succeed for zip to emit. User data falls back to an empty, invalid
            // licence record, so only a failure in loading the classes reaches the error callback.
            Single.zip(
                actionDependency.dependency.getDriverLicenseClasses(),
                dependency.dependency.driverLicence.firstOrError()
                    .onErrorReturnItem(
                        ResumeDriverLicenceData(
                            driverLicenses = emptyList(),
                            isValid = false
                        )
                    ),
                BiFunction<List<DriverLicense>, ResumeDriverLicenceData, Pair<List<DriverLicense>, ResumeDriverLicenceData>> { licensesClasses, userData ->
                    Pair(licensesClasses, userData)
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { isLoading.value = false }
                .subscribeBy({ throwable ->
                    throwable.printStackTrace()
                    errorMessage.value = R.string.error_unknown
                }) { pairLicensesData ->
                    val licenses = pairLicensesData.first
                    val savedLicenses = pairLicensesData.second
                    licenseError.value = true

                    // Writing through the handle pushes the values to licenseMessage,
                    // licenseSelected and licenseEnabled, because those are the handle's LiveData
                    // for these keys.
                    savedStateHandle[KEY_IS_DATA_LOADED] = true
                    savedStateHandle[KEY_DRIVER_LICENSES] = licenses
                    // Selected ids come from the user's saved licences. A null licence list stores
                    // null, which save and setLicenseChecked treat as nothing selected.
                    savedStateHandle[KEY_SELECTED_DRIVER_LICENSES] =
                        savedLicenses.driverLicenses?.map { it.id }?.toSet()
                    // A null isValid is stored as false.
                    savedStateHandle[KEY_HAS_PERSONAL_CAR] = savedLicenses.isValid ?: false
                }
                .addTo(disposables)
        }
    }

    override fun save() {
        // A save is ignored while a load or save is in progress, and also whenever isLoading is
        // null.
        if (isLoading.value == false) {
            isLoading.value = true
            licenseError.value = false

            val selected = licenseSelected.value
            // Only the loaded classes whose id is selected are kept. For example, classes 1, 2 and
            // 3 with selection {2} give just class 2, and a null selection gives an empty list.
            val driverLicenses = licenseMessage.value?.filter { selected?.contains(it.id) == true }
            // Only the licence fields are passed, and the other Resume properties keep their
            // defaults.
            val resume = Resume(
                driverLicences = driverLicenses,
                hasPersonalCar = licenseEnabled.value
            )

            saveResumeScenario.invoke(resume)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { isLoading.value = false }
                .subscribeBy({
                    // Parsable API errors go to apiV4Error, and any other failure becomes the
                    // generic unknown-error message.
                    val response = ApiErrorParser.parse(it)
                    if (response != null) {
                        apiV4Error.value = response
                    } else {
                        errorMessage.value = R.string.error_unknown
                    }
                }) {
                    // On success the wizard navigates back.
                    resumeWizardView.goBack()
                }
                .addTo(disposables)
        }
    }

    override fun setLicenseChecked(driverLicense: DriverLicense, checked: Boolean) {
        // Reads the stored set from the handle and copies it into a mutable set, starting empty
        // when none was stored. Writing the result back updates licenseSelected.
        val selected = savedStateHandle.get<Set<Int>>(KEY_SELECTED_DRIVER_LICENSES)?.toMutableSet() ?: mutableSetOf()
        val driverId = driverLicense.id

        if (checked) {
            selected.add(driverId)
        } else {
            selected.remove(driverId)
        }
        savedStateHandle[KEY_SELECTED_DRIVER_LICENSES] = selected
    }

    override fun setHasLicense(hasLicense: Boolean) {
        // Writes the personal-car key that licenseEnabled reflects and save sends as
        // hasPersonalCar.
        savedStateHandle[KEY_HAS_PERSONAL_CAR] = hasLicense
    }

    /**
     * Empties the selection but keeps the loaded list and the personal-car flag.
     */
    override fun clearSelection() {
        savedStateHandle[KEY_SELECTED_DRIVER_LICENSES] = emptySet<Int>()
    }
}
