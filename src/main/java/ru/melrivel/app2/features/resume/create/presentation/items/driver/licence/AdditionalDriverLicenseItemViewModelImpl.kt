package ru.melrivel.app2.features.resume.create.presentation.items.driver.licence

import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import io.reactivex.BackpressureStrategy
import ru.melrivel.app2.components.models.resume.ResumeDriverLicenceData
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnDriverLicenseUseCase

internal class AdditionalDriverLicenseItemViewModelImpl(
    stateHandler: SubscribeOnDriverLicenseUseCase
) : ViewModel(), AdditionalDriverLicenseItemViewModel {

    /**
     * A stream error is turned into an empty ResumeDriverLicenceData(null, null), so the observer gets an
     * empty value and the stream is not broken.
     */
    private val driverLicenseData = stateHandler.invoke()
        .toFlowable(BackpressureStrategy.LATEST)
        .onErrorReturn { ResumeDriverLicenceData(null, null) }
        .toLiveData()

    override fun getDriverLicense() = driverLicenseData
}
