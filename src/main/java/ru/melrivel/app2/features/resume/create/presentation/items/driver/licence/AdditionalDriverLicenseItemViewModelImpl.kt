package ru.melrivel.app2.features.resume.create.presentation.items.driver.licence

import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import io.reactivex.BackpressureStrategy
import ru.melrivel.app2.components.models.resume.DriverLicense
import usecases.DriverLicenseUseCase

internal class AdditionalDriverLicenseItemViewModelImpl(
    stateHandler: DriverLicenseUseCase
) : ViewModel() {

    /**
     * A stream error is turned into an empty DriverLicense(null, null), so the observer gets an
     * empty value and the stream is not broken.
     */
    val driverLicense = stateHandler.repository.observeDriverLicense()
        .toFlowable(BackpressureStrategy.LATEST)
        .onErrorReturn { DriverLicense(null, null) }
        .toLiveData()
}
