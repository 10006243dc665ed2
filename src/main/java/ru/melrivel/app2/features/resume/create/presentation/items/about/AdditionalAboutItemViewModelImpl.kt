/*
 * Exposes the additional information text as LiveData built at construction. It keeps the latest
 * value and replaces an upstream error with an empty string, which ends the stream.
 */
package ru.melrivel.app2.features.resume.create.presentation.items.about

import androidx.lifecycle.toLiveData
import androidx.lifecycle.ViewModel
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnAdditionalInformationUseCase
import io.reactivex.BackpressureStrategy

class AdditionalAboutItemViewModelImpl(
    useCaseAdditionalAboutDependencies: SubscribeOnAdditionalInformationUseCase
) : ViewModel(), AdditionalAboutItemViewModel {

    private val aboutData = (
        useCaseAdditionalAboutDependencies
            .invoke()
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturn { "" }
    ).toLiveData()

    override fun getAbout() = aboutData
}
